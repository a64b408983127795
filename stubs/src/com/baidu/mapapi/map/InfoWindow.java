// Stands in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow (only declared by the app, never shown).
package com.baidu.mapapi.map;

public class InfoWindow {
}
