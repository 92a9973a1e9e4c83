/*
 * Zooms the map out one level while the zoom is above 4 and re-enables zoom-in. At 4 or below it
 * disables itself and shows a toast, so at exactly 4 the button turns off without zooming.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ZoomOutClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	ZoomOutClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.baiduMap.getMapStatus().zoom > 4f)
		{
			activity.showListPanel();
			activity.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
			activity.zoomInButton.setEnabled(true);
		}
		else
		{
			activity.zoomOutButton.setEnabled(false);
			Toast.makeText(activity.appContext,"已经缩至最小！", Toast.LENGTH_SHORT).show();
		}   
	}
}
