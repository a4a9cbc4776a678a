/*
 * Declares the HTTP calls the app makes to the sales service as a Retrofit interface, and
 * WebApiClient.retrofit builds the Retrofit instance whose create() turns it into a working
 * client. Every method returns an RxJava Observable, so the request is sent when something
 * subscribes, and the parsed body or the error arrives through that subscription. The GET methods
 * put their arguments in the query string, while the save call sends a form-encoded POST body.
 * Response bodies are decoded into the model types by the converters registered in WebApiClient.
 */
package com.fentalin.krestpos.api;

import com.fentalin.krestpos.model.AddToCartResponse;
import com.fentalin.krestpos.model.LoginResponse;
import com.fentalin.krestpos.model.MemberDetailResponse;
import com.fentalin.krestpos.model.SalesmanResponse;
import com.fentalin.krestpos.model.SpectlesDetailSaveResponse;
import com.fentalin.krestpos.model.SupplierListResponse;
import com.fentalin.krestpos.model.itemlist.ItemListResponse;
import com.fentalin.krestpos.model.product.ProductDetailResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths here carry no leading slash, so Retrofit appends them to the base URL's path; a leading
 * slash would replace the SaleService path that WebApiClient builds into the base URL.
 */
public interface WebAPiClientEndPoints {

    /**
     * Like every path in this interface, the .php paths are relative, so they resolve under the
     * same asmx base URL as the service method names.
     */
    @GET("addtocart.php")
    Observable<AddToCartResponse> addToCart(@Query("user_id") String userId,
                                            @Query("product_id") String productId);

    /**
     * The credentials travel as query parameters and so appear in the request URL; WebApiClient's
     * logger replaces the UserPwd value before printing each line.
     */
    @GET("SLGetShopsFromUserLogin")
    Observable<LoginResponse> getLogin(@Query("UserName") String userName,
                                       @Query("UserPwd") String userPwd);

    @GET("getorderlist.php")
    Observable<ItemListResponse> getItemList(@Query("user_id") String userId);

    /**
     * Looks up one barcode within a shop and group, with Retrofit URL-encoding all three values
     * into the query string.
     */
    @GET("SLGetBarcodeDetails")
    Observable<ProductDetailResponse> getProduct(@Query("ShopCode") String shopCode, @Query("GroupCode") String groupCode, @Query("BarCode") String barCode);

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a search by membership
     * number alone can pass null for the name and mobile fields and they are not sent at all.
     */
    @GET("SLGetMembersDetails")
    Observable<MemberDetailResponse> getMemberDetails(
            @Query("ShopCode") String shopCode,
            @Query("GroupCode") String groupCode,
            @Query("MembershipNo") String membershipNo,
            @Query("FirstName") String firstName,
            @Query("LastName") String lastName,
            @Query("MobileNumber") String mobileNumber);

    /**
     * The salesman list and the supplier list below are both keyed by the same shop and group
     * codes as the other lookups.
     */
    @GET("SLGetSalemenDetails")
    Observable<SalesmanResponse> getSalesmanDetails(
            @Query("ShopCode") String shopCode,
            @Query("GroupCode") String groupCode);

    @GET("SLGetAccountsDetails")
    Observable<SupplierListResponse> getSupplierDetails(
            @Query("ShopCode") String shopCode,
            @Query("GroupCode") String groupCode);

    /**
     * Each argument becomes one field of a form-urlencoded POST body, and Retrofit skips a field
     * whose value is null. The server reads them by these exact key strings, not by position. The
     * Specs_ and Lens_ groups each repeat the same set of keys for RE and LE.
     */
    @FormUrlEncoded
    @POST("SLSaveSpecsDetails")
    Observable<SpectlesDetailSaveResponse> saveSpectleDetails(
            @Field("MembershipNo") String membershipNo,
            @Field("ShopCode") String shopCode,
            @Field("GroupCode") String groupCode,
            @Field("Slm_Code") String Slm_Code,
            @Field("Act_Code") String Act_Code,
            @Field("VisitDate") String VisitDate,
            @Field("Bill_Remarks") String Bill_Remarks,
            @Field("Bill_Remarks2") String Bill_Remarks2,
            @Field("Specs_RESph") String Specs_RESph,
            @Field("Specs_RECyl") String Specs_RECyl,
            @Field("Specs_REAxis") String Specs_REAxis,
            @Field("Specs_REAdd") String Specs_REAdd,
            @Field("Specs_REVision") String Specs_REVision,
            @Field("Specs_REIPD") String Specs_REIPD,
            @Field("Specs_RERemarks") String Specs_RERemarks,
            @Field("Specs_LESph") String Specs_LESph,
            @Field("Specs_LECyl") String Specs_LECyl,
            @Field("Specs_LEAxis") String Specs_LEAxis,
            @Field("Specs_LEAdd") String Specs_LEAdd,
            @Field("Specs_LEVision") String Specs_LEVision,
            @Field("Specs_LEIPD") String Specs_LEIPD,
            @Field("Specs_LERemarks") String Specs_LERemarks,
            @Field("Lens_RESph") String Lens_RESph,
            @Field("Lens_RECyl") String Lens_RECyl,
            @Field("Lens_REAxis") String Lens_REAxis,
            @Field("Lens_REAdd") String Lens_REAdd,
            @Field("Lens_REVision") String Lens_REVision,
            @Field("Lens_RECurve") String Lens_RECurve,
            @Field("Lens_RERemarks") String Lens_RERemarks,
            @Field("Lens_LESph") String Lens_LESph,
            @Field("Lens_LECyl") String Lens_LECyl,
            @Field("Lens_LEAxis") String Lens_LEAxis,
            @Field("Lens_LEAdd") String Lens_LEAdd,
            @Field("Lens_LEVision") String Lens_LEVision,
            @Field("Lens_LECurve") String Lens_LECurve,
            @Field("Lens_LERemarks") String Lens_LERemarks);
}
