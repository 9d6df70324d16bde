/*
 * Holds a map layer's name, id, table name and icon, and decodes the icon from raw image bytes
 * once, in the constructor.
 */
package com.braritra.hr.core;

import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;

public class Layer {

private final String name;
private final int id;
private final String table;
private final Drawable icon;

public String getName(){ return name;}
public int getId(){return id;}
public String getTable(){return table;}
public Drawable getIcon(){return icon;}

public static final String ID_COLUMN="id";
public static final String NAME_COLUMN="name";
public static final String TABLE_COLUMN="table";
public static final String ICON_COLUMN="icon";

public Layer(String name,int id, String table,byte[] iconDataArr){
	this.name=name;
	this.id=id;
	this.table=table;
	ByteArrayInputStream bytes= new ByteArrayInputStream(iconDataArr);
	// If the bytes cannot be decoded, icon is null and getIcon returns null. A null byte array
	// throws in the stream constructor.
	icon=Drawable.createFromStream(bytes,name+"icon");
	}
}
