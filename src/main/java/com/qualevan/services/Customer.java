/*
 * Public serializable bean for a customer: number, first and last name, each null until set. The
 * generator test writes a handler's Customer back to a stream and reads it into another handler.
 */
package com.qualevan.services;

import java.io.Serializable;

public class Customer implements Serializable{
	
	private String fieldNumber = null;
	private String fieldFirstName = null;
	private String fieldLastName  = null;
	
	
	public String getFirstName() {
		return fieldFirstName;
	}
	
	public String getLastName() {
		return fieldLastName;
	}
	
	public String getNumber() {
		return fieldNumber;
	}
	
	public void setFirstName(String fieldFirstName) {
		this.fieldFirstName = fieldFirstName;
	}
	
	public void setLastName(String fieldLastName) {
		this.fieldLastName = fieldLastName;
	}
	
	public void setNumber(String fieldNumber) {
		this.fieldNumber = fieldNumber;
	}

}
