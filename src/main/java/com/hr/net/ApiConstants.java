/*
 * Holds the relative path fragments, full service URLs and request metadata used by the networking
 * classes. RestClient appends a path fragment to a base URL chosen by its routing rules and adds
 * the clientType, cityPortalVersion and apiType values as headers on posts. Every field is static
 * and set when the class loads, in textual order. So each value built from another field, such as
 * clickUrl, activityBaseUrl, payHost or the names that end with versionSuffix, keeps the value
 * that field had at that moment. Later assignments to the mutable base fields do not carry through
 * to values already built from them.
 */
package com.hr.net;

/**
 * Has only static members; nothing here depends on an instance.
 */
public class ApiConstants {

	/**
	 * The string value is what goes into the request URL, not the field name, so renaming a field
	 * is harmless but editing a value changes the endpoint that is called. None of these four
	 * matches RestClient's red-packet or activity lists, so they resolve against apiBaseUrl.
	 */
	public static final String businessNewsListPath = "bussiness_newsList";
	public static final String businessDepListPath = "bussiness_depList";
	public static final String businessDepDetailPath = "bussiness_depDetail";
	public static final String businessNewDetailPath = "bussiness_newDetail";
	/**
	 * The refund-reason fragments are also routed by the default branch of RestClient.resolveUrl,
	 * directly after apiBaseUrl.
	 */
	public static final String refundReasonListPath = "getrefundreasonlist";
	public static final String postRefundReasonPath = "postrefundreason";
	public static final String getRefundReasonPath = "getrefundreason";
	public static final String returnRefundReasonPath = "returnrefundreason";
	/**
	 * Plain fragment with no versionSuffix appended, unlike the gb_ names built further down.
	 */
	public static final String groupBuyOrderDetailsPath = "gb_orderDetails";
	
	/**
	 * RestClient.resolveUrl checks the literal strings "open" and "shake" rather than these
	 * constants. If either value is changed here without changing those literals, the request
	 * falls through to apiBaseUrl instead of redPacketBaseUrl.
	 */
	public static final String openPath = "open";//爆一爆
	public static final String shakePath = "shake";//爆一爆
	/**
	 * Routed to redPacketBaseUrl by the same literal check in RestClient.resolveUrl, so this value
	 * and that literal must stay equal.
	 */
	public static final String findUserCouponListPath = "findUserCouponList";//红包
	
	/**
	 * These fragments contain their own "personaltailor/" segment. They are appended straight
	 * after apiBaseUrl, whose value ends in a slash, so no separator needs adding.
	 */
	public static final String tailorIndustryBoardListPath = "personaltailor/industryBoardList";
	public static final String tailorIndustryCategoryListPath = "personaltailor/industryCategoryList";
	public static final String tailorIndustryIndexPath = "personaltailor/industryIndex";
	public static final String tailorIndustryListPath = "personaltailor/industryList";
	public static final String tailorProjectDetailsPath = "personaltailor/projectDetails";
	public static final String tailorProjectPagePath = "personaltailor/projectPage";
	/**
	 * Order operations share the same prefix and resolve the same way as the browse and search
	 * paths above.
	 */
	public static final String tailorOrderApplyCancelPath = "personaltailor/orderApplyCancel";
	public static final String tailorOrderCancelPath = "personaltailor/orderCancel";
	public static final String tailorOrderDeletePath = "personaltailor/orderDelete";
	public static final String tailorOrderDetailsPath = "personaltailor/orderDetails";
	public static final String tailorOrderGeneratePath = "personaltailor/orderGenerate";
	public static final String tailorOrderPagePath = "personaltailor/orderPage";
	public static final String tailorSearchArtificerDetailsPath = "personaltailor/searchArtificerDetails";
	public static final String tailorSearchArtificerPagePath = "personaltailor/searchArtificerPage";
	public static final String tailorSearchProjectDetailsPath = "personaltailor/searchProjectDetails";
	public static final String tailorSearchProjectPagePath = "personaltailor/searchProjectPage";
	
	/**
	 * Paths for the artificer side: album, password, profile and customer listings. They use the
	 * same "personaltailor/" prefix and the default routing.
	 */
	public static final String tailorOrderAvailableServiceTimePath = "personaltailor/orderAvailableServiceTime";
	public static final String tailorDicCarsListPath = "personaltailor/dicCarsList";
	public static final String tailorArtificerAlbumDeletePath = "personaltailor/artificerAlbumDelete";
	public static final String tailorArtificerAlbumGetPath = "personaltailor/artificerAlbumGet";
	public static final String tailorArtificerAlbumUploadPath = "personaltailor/artificerAlbumUpload";
	public static final String tailorArtificerChangePasswordPath = "personaltailor/artificerChangePassword";
	public static final String tailorArtificerCommentsPagePath = "personaltailor/artificerCommentsPage";
	public static final String tailorArtificerConsumerUserPagePath = "personaltailor/artificerConsumerUserPage";
	public static final String tailorArtificerHeadPortraitSetPath = "personaltailor/artificerHeadPortraitSet";
	public static final String tailorArtificerInfoGetPath = "personaltailor/artificerInfoGet";

	
	
	//--------------------------小红包 start----------------------
	//查看优惠券汇总列表
	public static final String couponQuerySummaryPath = "couponQuerySummary";
	//获取用户余额
	public static final String getUserBalancePath = "getUserBalance";
	//设置用户银行卡信息
	public static final String setUserBankPath = "setUserBank";
	//提现申请
	public static final String withdrawApplyPath = "withdrawApply";
	//余额明细
	public static final String findUserBalancePaymentsPagePath = "findUserBalancePaymentsPage";
	
	//---------------------------活动接口------------------------------------
	//活动列表
	public static final String activityListPath = "hd_getActivitiesList";
	//活动分类列表
	public static final String activityCatListPath = "hd_getCatList";
	//我参与的活动列表
	public static final String myActivityListPath = "hd_getMyActivitiesList";
	//活动详情
	public static final String activityDetailPath = "hd_getActivitiesDetail";
	//活动报名
	public static final String activityRegPath = "hd_reg";
	//活动成员
	public static final String activityRegListPath = "hd_getRegList";
	//活动逐项
	public static final String activityReportDetailsPath = "hd_getReportDetails";
	//取消报名
	public static final String activityCancelRegPath = "hd_cancleReg";
	//活动评论列表
	public static final String activityCommentListPath = "hd_getCommentList";
	//评论
	public static final String activityCommentPath = "hd_comment";
	//修改活动
	public static final String activityUpdatePath = "hd_updateActivities";
	//录入逐项设置
	public static final String activityUpdateReportPath = "hd_updateReport";
	
	/**
	 * Comments and favourites for both projects and artificers come in pairs of Ok and Cancel
	 * fragments, plus a Page fragment for listing.
	 */
	public static final String tailorCommentsPagePath = "personaltailor/commentsPage";
	public static final String tailorCommentsSubmitPath = "personaltailor/commentsSubmit";
	public static final String tailorFavArtificerCancelPath = "personaltailor/favoritesArtificerCancel";
	public static final String tailorFavArtificerOkPath = "personaltailor/favoritesArtificerOk";
	public static final String tailorFavArtificerPagePath = "personaltailor/favoritesArtificerPage";
	public static final String tailorFavProjectCancelPath = "personaltailor/favoritesProjectCancel";
	public static final String tailorFavProjectOkPath = "personaltailor/favoritesProjectOk";
	public static final String tailorFavProjectPagePath = "personaltailor/favoritesProjectPage";
	public static final String tailorIndustryBoardDetailPath = "personaltailor/industryBoardDetail";
	/**
	 * The artificer account, message box and order-handling fragments resolve against apiBaseUrl
	 * like the rest of this block.
	 */
	public static final String tailorArtificerInfoSetPath = "personaltailor/artificerInfoSet";
	public static final String tailorArtificerLoginPath = "personaltailor/artificerLogin";
	public static final String tailorArtificerMsgboxDelPath = "personaltailor/artificerMsgboxDel";
	public static final String tailorArtificerMsgboxGetPath = "personaltailor/artificerMsgboxGet";
	public static final String tailorArtificerOrderDetailsPath = "personaltailor/artificerOrderDetails";
	public static final String tailorArtificerOrderHandlerPath = "personaltailor/artificerOrderHandler";
	public static final String tailorArtificerOrderPagePath =   "personaltailor/artificerOrderPage";
	/**
	 * Position upload, project editing and service cycle/scope fragments follow. Some values carry
	 * extra spaces before the literal, but the strings themselves have none.
	 */
	public static final String tailorArtificerPositionUploadPath = "personaltailor/artificerPositionUpload";
	public static final String tailorArtificerProjectAddPath =  "personaltailor/artificerProjectAdd";
	public static final String tailorArtificerProjectDeletePath = "personaltailor/artificerProjectDelete"; 
	public static final String tailorArtificerProjectEditPath =  "personaltailor/artificerProjectEdit";
	public static final String tailorArtificerProjectPagePath =  "personaltailor/artificerProjectPage";
	public static final String tailorArtificerServiceCycleAddPath = "personaltailor/artificerServiceCycleAdd";
	public static final String tailorArtificerServiceCycleDeletePath = "personaltailor/artificerServiceCycleDelete";
	public static final String tailorArtificerServiceCycleGetPath = "personaltailor/artificerServiceCycleGet";
	public static final String tailorArtificerServiceScopeGetPath = "personaltailor/artificerServiceScopeGet";
	public static final String tailorArtificerServiceScopeSetPath = "personaltailor/artificerServiceScopeSet";
	
	
	
	
	/**
	 * 后台地址
	 */
	public static String apiBaseUrl = "http://api.cloud.citylink.example/api/";

	/**
	 * 支付平台地址
	 */
	public static String payBaseUrl = "http://pay.citylink.example/";

	/**
	 * 红包基本url
	 */
	public static String redPacketBaseUrl = "http://rp.citylink.example/api/redpackets/" ;

	/**
	 * 列表分页大小
	 */
	public static int pageSize = 5;
	/**
     * 接口版本
     */
    public static String versionSuffix = "";
	/**
	 * 短链接基本url
	 */
	public static String shortBaseUrl = "http://y.citylink.example/";

	/**
	 * 用户认证服务基本url
	 */
	public static String authBaseUrl = "http://auth.citylink.example";

	/**
	 * Unlike apiBaseUrl, this value has no trailing slash, so anything appended to it needs its
	 * own leading "/".
	 */
	public static String yunBaseUrl = "http://cloud.citylink.example";

	/**
	 * Built once from apiBaseUrl at class load. Reassigning apiBaseUrl afterwards leaves clickUrl
	 * pointing at the old base.
	 */
	public static String clickUrl = apiBaseUrl + "click";
	
	/**
	 * RestClient.resolveUrl prefixes this base onto the activity fragments it lists. Because the
	 * base is built from apiBaseUrl at load time, each such fragment lands under the "activitiy/"
	 * segment, for example apiBaseUrl + "activitiy/" + "hd_reg".
	 */
	public static String activityBaseUrl = apiBaseUrl + "activitiy/";

	// 支付url
	public static String paymentServiceUrl = payBaseUrl
			+ "/payment-service";
	/**
	 * Copies the payBaseUrl reference at class load. A later change to payBaseUrl does not reach
	 * payHost or prepayPersonalTailorUrl.
	 */
	public static String payHost = com.hr.net.ApiConstants.payBaseUrl;

	/**
	 * The three fields read by RestClient on every post call and sent as the client-type,
	 * cityportal-version and api-type headers. Because they are not final and are read each time,
	 * a new value assigned here is used by the next post.
	 */
	public static String clientType = "android";
	public static String cityPortalVersion = "v30";
	public static String apiType = "CITY";
	
	/**
	 * Each of these names is concatenated with whatever versionSuffix holds when the class
	 * initializes, which works because versionSuffix is declared above them. Assigning
	 * versionSuffix later does not rebuild any of these strings.
	 */
	public static String getYzmApi = "u_getYZM"+ versionSuffix;
    public static String registeredApi = "u_registered"+ versionSuffix;
    public static String updatePasswordApi = "u_updatePassword"+ versionSuffix;
    public static String loginApi = "u_login"+ versionSuffix;
    public static String updateMobileApi = "u_updateMobile"+ versionSuffix;
    public static String getUserByNameApi = "u_getUserByName"+ versionSuffix;
    public static String resetPasswordApi = "u_resetPassword"+ versionSuffix;
    public static String myNearShopInitApi = "nearShop_myNearShopInit"+ versionSuffix;
    public static String bindingMobileApi = "u_bindingMobile"+ versionSuffix;
    /**
     * No "u_" prefix, unlike the other user actions around it; the value is sent exactly as
     * written.
     */
    public static String bindMobileForWxUserApi = "bindMobileForWxUser"+ versionSuffix;
    public static String updateUserInformationApi = "u_updateUserInformation"+ versionSuffix;
    public static String getUserInformationApi = "u_getUserInformation"+ versionSuffix;
    public static String myProductListApi = "u_myProductList"+ versionSuffix;
    public static String getProductInfoApi = "u_getProductInfo"+ versionSuffix;
    public static String myOrderListApi = "u_myOrderList"+ versionSuffix;
    public static String getOrderInfoApi = "u_getOrderInfo"+ versionSuffix;
    public static String couponsListApi = "u_couponsList" + versionSuffix;// 用户持有的优惠券列表
	public static String overdueCouponsListApi = "u_overdueCouponsList" + versionSuffix;// 用户过期优惠券
	public static String shopHomeDownInitApi = "shopHome_downShopHomeInit"+ versionSuffix;// 商店详情
	public static String getCouponActionApi = "shopHome_getCouponAction"
			+ versionSuffix;// 获取优惠券
	public static String msgListApi = "u_msgList"+ versionSuffix;// 消息列表
	public static String msgClearApi = "u_msgClear"+ versionSuffix;// 消息清空
	public static String shopFavoritesListApi = "u_shopFavoritesList"
			+ versionSuffix;// 商店收藏列表
	public static String getCouponInitApi = "coupon_getCouponInit"+ versionSuffix;// 获取优惠券
																	// uuid
	public static String saveFavoriteApi = "shopHome_savefavorite"+ versionSuffix;// 收藏商店
	public static String initTokenApi = "i_inittoken"+ versionSuffix;// App激活
	/**
	 * Shaped differently from its neighbours: it begins with "/" and ends in "?", so versionSuffix
	 * is placed after the query mark rather than at the end of the action name.
	 */
	public static String statAdApi = "/stat_ad?"+ versionSuffix;
	public static String nearShopSearchApi = "nearShop_myNearShopSearch"
			+ versionSuffix;// 商店搜索
	public static String getProductListByCatIdApi = "productCateGroy_getProductListByCatid"
			+ versionSuffix;
	public static String productCategoryListApi = "productCateGroy_porductCategoryList"
			+ versionSuffix;
	public static String alertReceiptsApi = "u_alertReceipts"+ versionSuffix;// 补单
	public static String initializeClientApi = "i_initializeClient"+ versionSuffix;// 初始化
	public static String getCityListApi = "shopHome_getCityListAn"
			+ versionSuffix;// 获取城市列表
	public static String shopHomeInitApi = "shopHome_shopHomeInit"+ versionSuffix;
	/**
	 * Holds the same string as nearShopSearchApi. The two are independent fields, so changing one
	 * does not change the other.
	 */
	public static String nearShopSearchListApi = "nearShop_myNearShopSearch"
			+ versionSuffix;
	/**
	 * Same value as myProductListApi; the same independence applies.
	 */
	public static String myProductListAltApi = "u_myProductList"
			+ versionSuffix;// 网络请求添加版本号
	public static String cashCouponByShopIdApi = "coupon_getCashCouponByShopidAndUserId"
			+ versionSuffix;// 网络请求添加版本号
	public static String submitMyProductApi = "productCateGroy_submitMyProduct"
			+ versionSuffix;// 网络请求添加版本号
	/**
	 * These are full URLs built from paymentServiceUrl, not fragments. RestClient.post would
	 * prefix apiBaseUrl onto them, so they fit the methods that take the path unchanged
	 * (getDirect, postDirect, postRaw, postWithParams).
	 */
	public static String helpPaymentListUrl = paymentServiceUrl + "/help/paymentlist";
	public static String unionpayPurchaseUrl = paymentServiceUrl
			+ "/payment/unionpay/purchase";//银联支付
	public static String wxPrepayUrl = paymentServiceUrl
			+ "/payment/wxapppay/prepay";//微信支付
	public static String cityIdByNameApi = "nearShop_getCityIdByCityName"
			+ versionSuffix;// 网络请求添加版本号
	/**
	 * Same value as updateUserInformationApi.
	 */
	public static String updateUserInformationAltApi = "u_updateUserInformation"
			+ versionSuffix;
	/**
	 * Sent without versionSuffix.
	 */
	public static String wxAuthLoginRegPath = "wxAuthLoginReg";
	public static String versionApi = "i_getVersion"+ versionSuffix;
	public static String removeFavoriteApi = "shopHome_removefavorite"
			+ versionSuffix;// 取消收藏商店
	public static String exitApi = "u_exit"+ versionSuffix;// 退出登录
	public static String printReceiptsApi = "u_printReceipts"
			+ versionSuffix;// 用户补单获取内容
	public static String teamBuyListApi = "teambuylist" + versionSuffix;
	public static String teamBuyDetailApi = "teambuyDetail"
			+ versionSuffix;// 团购详情
	public static String saveGroupOrderApi = "gb_saveOrder"
			+ versionSuffix;// 提交团购订单
	public static String groupOrderListApi = "gb_orderList"
			+ versionSuffix;// 团购订单列表

	/**
	 * Declaring these final only stops reassignment. Since versionSuffix is not a compile-time
	 * constant, the value is still computed at class load and is not inlined into callers.
	 */
	public final static String adListApi = "ad_list"+ versionSuffix;// 获取广告
	public final static String appListApi = "app_list"+ versionSuffix;// 获取应用列表
	public static String commentListApi = "commentList" + versionSuffix;// 商品评论列表
	public static String showProductManagerApi = "productCateGroy_showProductManager"
			+ versionSuffix;
	public static String saveFavoriteProductApi = "shopHome_savefavoriteProduct"
			+ versionSuffix;
	public static String removeFavoriteProductApi = "shopHome_removefavoriteProduct"
			+ versionSuffix;

	public final static String getCatsApi = "nearShop_getCats"+ versionSuffix;
	public final static String getAreasApi = "nearShop_getAreas"+ versionSuffix;
	public final static String topicListApi = "topicList"+ versionSuffix;

	/**
	 * Same construction as the final names above: action name plus versionSuffix, fixed once the
	 * class is loaded.
	 */
	public final static String fastBuyListApi = "fastBuyList"+ versionSuffix;
	public final static String getActiveListApi = "nearShop_getActiveList"
			+ versionSuffix;

	/**
	 * Duplicates updatePasswordApi. The next field duplicates getActiveListApi, and
	 * shopFavoritesListAltApi below duplicates shopFavoritesListApi.
	 */
	public static final String updatePasswordAltApi = "u_updatePassword" + versionSuffix;
	public static final String updateRealNameApi = "u_updateRealName" + versionSuffix;
	public static final String getActiveListAltApi = "nearShop_getActiveList"
			+ versionSuffix;
	public static final String productFavoritesListApi = "u_productFavoritesList"
			+ versionSuffix;
	public static final String groupbuyFavoritesListApi = "u_groupbuyFavoritesList"
			+ versionSuffix;
	public static final String shopFavoritesListAltApi = "u_shopFavoritesList"
			+ versionSuffix;
	/**
	 * No existing note explains this one; like the others it is the action name followed by
	 * versionSuffix.
	 */
	public static final String allCouponApi = "u_allCoupon" + versionSuffix;
	public static final String teamBuyRemoveFavoriteApi = "teambuy_removefavorite"
			+ versionSuffix;// 取消团购收藏
	public static final String teamBuySaveFavoriteApi = "teambuy_savefavorite"
			+ versionSuffix;// 加入团购收藏
	/**
	 * The value is spelled "submProductOrder" and is used exactly as written.
	 */
	public static final String submitProductOrderApi = "productCateGroy_submProductOrder"
			+ versionSuffix;// 提交直销商品订单
	public static final String groupbuyListApi = "u_groupbuyList"
			+ versionSuffix;//团购列表
	public static final String addCommentApi = "add_comment" + versionSuffix;// 用户添加评论
	public static final String showAboutUsApi = "shopHome_showAboutUs"
			+ versionSuffix;// 关于我们
	/**
	 * The last of the versioned action names; everything after this is a full payment URL.
	 */
	public static final String deleteGroupOrdersApi = "gb_deleteorders"
			+ versionSuffix;//删除团购订单


	
	/**
	 * Built from payHost, so it uses payBaseUrl as it stood at class load. It writes out the
	 * "/payment-service" prefix itself instead of reusing paymentServiceUrl.
	 */
	public static final String prepayPersonalTailorUrl = payHost +
    		"/payment-service/payment/wxapppay/prepayPersonalTailor";//微信支付预付订单

}
