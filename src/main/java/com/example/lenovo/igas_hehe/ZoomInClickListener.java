/*
 * Zooms the map in one level while the zoom is at most 18 and re-enables zoom-out; at a higher
 * zoom it shows a toast and disables itself.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ZoomInClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	ZoomInClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The test is <= 18, so a press at exactly 18 still zooms in.
		if (activity.baiduMap.getMapStatus().zoom <= 18)
		{
			activity.showListPanel();
			MapStatusUpdateFactory.zoomIn();
			activity.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
			activity.zoomOutButton.setEnabled(true);
		}
		else
		{
			Toast.makeText(activity.appContext, "已经放至最大", Toast.LENGTH_SHORT).show();
			activity.zoomInButton.setEnabled(false);
		}
		
	}
}
