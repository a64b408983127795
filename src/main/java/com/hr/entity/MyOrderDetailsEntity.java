package com.hr.entity;

import java.io.Serializable;

/**
 * 我的订单详情Entity
 */
public class MyOrderDetailsEntity extends MyOrderEntity implements Serializable {

	/**
	 * Fixed version number for serialization. These public fields are added to the ones inherited
	 * from MyOrderEntity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 总价格
	 */
	public String totalprice;
	/**
	 * 快递公司
	 */
	public String logisticscompany;
	/**
	 * 状态(点餐)
	 */
	public String status;
	/**
	 * 收货余邮编
	 */
	public String shippingpostcode;
	/**
	 * 收货人
	 */
	public String shippingname;
	/**
	 * 收货电话
	 */
	public String shippingphone;
	/**
	 * 收货地址
	 */
	public String shippingaddress;
	/**
	 * 付款方式
	 */
	public String paytype;
	/**
	 * 优惠折扣
	 */
	public String discount;
	/**
	 * 用户id
	 */
	public String userid;
	/**
	 * 物流类型
	 */
	public String logisticstype;
	/**
	 * 店铺id
	 */
	public String shopid;
	/**
	 * 订单类型
	 */
	public String ordertype;
	/**
	 * 更新时间
	 */
	public String updatetime;
	/**
	 * 备注
	 */
	public String remark;
	/**
	 * 固话
	 */
	public String telephone;
	/**
	 * 手机
	 */
	public String handphone;
	/**
	 * 物流备注
	 */
	public String logisticsremark;
	/**
	 * 是否需要快递
	 */
	public int isdelivery;
	/**
	 * 优惠折扣
	 */
	public String isDiscount;
	/**
	 * 优惠总价
	 */
	public String discountprice;
	/**
	 * 配送费
	 */
	public String expressfee;
	/**
	 * 手机
	 */
	public String moible;
	/**
	 * 桌号
	 */
	public String tableno;
	/**
	 * 代理商id
	 */
	public String agentid;
	/**
	 * 快递单号
	 */
	public String logisticsno;

}
