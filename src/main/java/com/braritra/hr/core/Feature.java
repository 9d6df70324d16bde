/*
 * A map point feature with a fixed integer id, a Point geometry built once from x and y, and a
 * name that can be replaced later.
 */
package com.braritra.hr.core;

import com.esri.core.geometry.Point;

public class Feature {

private final int id;
private final Point geometry;
private String name;

public static final String ID_COLUMN= "FID";
public static final String NAME_COLUMN="Name";
public static final String X_COLUMN="x";
public static final String Y_COLUMN="y";

public int getId(){
	return id;
	}

public Point getGeometry(){ return geometry;}

public String getName(){return name;}

public Feature(int id, double x,double y){
	this.id=id;
	// The name defaults to the id's decimal text, so id 7 gives "7".
	this.name=String.valueOf(id);
	 geometry=new Point(x,y);
	}

public void setName(String name){
	this.name=name;
	}
}
