/*
 * A tiled layer that sets nothing up: initLayer is empty and create returns 0.
 */
package com.braritra.hr.core;

import com.esri.android.map.TiledLayer;

public class TestTileLayer extends TiledLayer {

public TestTileLayer(boolean initLayer){
	super(initLayer);
	}

@Override
protected void initLayer() {
	}

@Override
protected long create() {
	return 0;
	}

}
