// Stand-in for the Baidu navigation SDK's compass reading; the app only receives it.
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
