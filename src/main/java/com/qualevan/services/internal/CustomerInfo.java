/*
 * Builds customer records from a customer number. Each method copies the given number into a new
 * object and fills every other field with fixed literal values, so only the number differs between
 * calls.
 */
package com.qualevan.services.internal;

public class CustomerInfo {

	public AddressDataObject getAddress(String customerNumber){
		
		AddressDataObject address = new AddressDataObject();
		
		address.setCity("New York");
		address.setState("New York");
		address.setStreet("Madison Avenue");
		address.setZipCode("10932");
		address.setCustomerNumber(customerNumber);
		return address;
	}
	
	public CustomerDataObject getCustomer(String customerNumber){
		
		CustomerDataObject customer = new CustomerDataObject();
		customer.setNumber(customerNumber);
		customer.setFirstName("Alan");
		customer.setLastName("Turing");
		return customer;
	}
}
