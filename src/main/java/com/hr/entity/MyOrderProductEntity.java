/*
 * Holds one product line of an order as public, Serializable fields; MyOrderEntity keeps a list of
 * these.
 */
package com.hr.entity;

import java.io.Serializable;

public class MyOrderProductEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String productid;
    public String productname;
    public String price;
    public String productnum;
    public String showpic;

    public int isdelivery;
}
