/*
 * A named phone entry that keeps its numbers in insertion order, plus column-name constants for
 * the tels and tel_data tables.
 */
package com.braritra.hr.core;

import java.util.ArrayList;

public class Telephone {

private final String name;
private final ArrayList<String> numbers;

public static final String TABLE_NAME="tels";
public static final String ID_COLUMN="id";
public static final String NAME_COLUMN="name";

public static final String DATA_TABLE_NAME="tel_data";
public static final String DATA_ID_COLUMN="id";
public static final String DATA_TID_COLUMN="tel_id";
public static final String DATA_NUMBER_COLUMN="number";

public String getName(){return name;}
/**
 * Returns the live list, so changes made through it alter this entry.
 */
public ArrayList<String> getNumbers(){return numbers;}

public Telephone(String name){
	this.name=name;
	numbers=new ArrayList<String>();
	}

public void addNumber(String number){
	numbers.add(number);
	}

public boolean hasMoreThanOneNumber(){
	return (numbers.size()>1);
	}

/**
 * Copies the numbers into a new array in the same order. No numbers give an empty array.
 */
public CharSequence[] getNumbersList(){
	CharSequence[] result=new CharSequence[numbers.size()];
	for(int i=0;i<result.length;i++){
		result[i]=numbers.get(i);
		}
	return result;
	}
}
