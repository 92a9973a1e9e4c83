// Stand-in for the Baidu navigation SDK's GPS fix record; the app only receives it.
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
