package com.braritra.hr.core;

public class Prayer {

private final String name;
private final int id;

/**
 * The name shown in the list.
 */
public String getName(){return name;}
/**
 * The string resource id of the prayer's text.
 */
public int getId(){return id;}

public Prayer(String name,int textId){
	this.name=name;
	this.id=textId;
	}
}
