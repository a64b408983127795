// Stands in for Umeng share's com.umeng.socialize.bean.SocializeEntity (a callback parameter only).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
