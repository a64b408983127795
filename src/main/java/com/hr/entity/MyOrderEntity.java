/*
 * Holds one order as public fields that callers read and write directly, and is Serializable so it
 * can pass through Java serialization.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orderid;
    public String orderno;
    public int modeltype;
    public String model;
    public String shopname;
    public String productnum;
    public String totalprice;
    public String discountprice;
    public String finalprice;
    public String orderstatus;
    public String ordertype;
    public String createtime;

    public int isdelivery;

    /**
     * Starts out null; nothing here creates the list.
     */
    public ArrayList<MyOrderProductEntity> products;
}
