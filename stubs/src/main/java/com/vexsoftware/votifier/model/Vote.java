// Stand-in for Votifier's Vote (no registry serves Votifier): one vote that a voting site sent.
package com.vexsoftware.votifier.model;

public class Vote {
	private final String username;
	private final String serviceName;
	private final String address;

	public Vote(String username, String serviceName, String address){
		this.username = username;
		this.serviceName = serviceName;
		this.address = address;
	}
	public String getUsername(){
		return username;
	}
	public String getServiceName(){
		return serviceName;
	}
	public String getAddress(){
		return address;
	}
}
