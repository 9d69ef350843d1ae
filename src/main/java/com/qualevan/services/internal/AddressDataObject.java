/*
 * Internal serializable form of an address, with five string properties that are null until set.
 * The generator test feeds a serialized instance to the Address format handler, the way the
 * connection streams a getAddress reply. Because its class differs from Address, serialized
 * streams of the two are not interchangeable.
 */
package com.qualevan.services.internal;

import java.io.Serializable;

public class AddressDataObject implements Serializable{
	
	private String fieldCustomerNumber = null;
	private String fieldCity = null;
	private String fieldState = null;
	private String fieldStreet = null;
	private String fieldZipCode = null;
	
	
	public String getCity() {
		return fieldCity;
	}
	
	public String getCustomerNumber() {
		return fieldCustomerNumber;
	}
	
	public String getState() {
		return fieldState;
	}
	
	public String getStreet() {
		return fieldStreet;
	}
	
	public String getZipCode() {
		return fieldZipCode;
	}
	
	public void setCity(String fieldCity) {
		this.fieldCity = fieldCity;
	}
	
	public void setCustomerNumber(String fieldCustomerNumber) {
		this.fieldCustomerNumber = fieldCustomerNumber;
	}
	
	public void setState(String fieldState) {
		this.fieldState = fieldState;
	}
	
	public void setStreet(String fieldStreet) {
		this.fieldStreet = fieldStreet;
	}
	
	public void setZipCode(String fieldZipCode) {
		this.fieldZipCode = fieldZipCode;
	}

}
