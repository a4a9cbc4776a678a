/*
 * Holds one product as read from JSON through Gson, plus fields the client fills in for a bill
 * line. Annotated fields take their values from the keyed JSON entries. id, quantity, hsnCode,
 * texPercentage, texName, salesman, cd, cdInRs, specialCd, otherCd and remarks carry no
 * annotation; they stay null, or 0 for id, unless a setter fills them or matching keys arrive.
 * Every value but id is a String, so rates and quantities must be parsed before arithmetic.
 * Implementing Serializable lets the whole object, client fields included, pass through Java
 * serialization.
 */
package com.fentalin.krestpos.model.itemlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDataItem implements Serializable {

    /**
     * Color_Name and Item_Color_Name map to two separate fields, colorName and itemColorName.
     * Setting one leaves the other unchanged, so callers must pick the getter for the key the
     * server fills.
     */
    @SerializedName("Color_Name")
    private String colorName;

    @SerializedName("Item_Lot_Number")
    private String itemLotNumber;

    @SerializedName("Item_Sub_GroupName")
    private String itemSubGroupName;

    @SerializedName("Item_Brand_Name")
    private String itemBrandName;

    @SerializedName("Item_GroupName")
    private String itemGroupName;

    /**
     * Rates stay as the JSON text: an "Item_Mrp_Rate" of "499.00" is held as that string, so
     * parsing, and any error from an empty or missing value, happens in the caller.
     */
    @SerializedName("Item_Mrp_Rate")
    private String itemMrpRate;

    @SerializedName("Item_Sub_GroupCode")
    private String itemSubGroupCode;

    @SerializedName("Item_Lot_Code")
    private String itemLotCode;

    /**
     * The field is named image but its JSON key is Item_Image_Name, so getImage and setImage read
     * and write that entry.
     */
    @SerializedName("Item_Image_Name")
    private String image;

    @SerializedName("Item_GroupCode")
    private String itemGroupCode;

    @SerializedName("Item_Color_Name")
    private String itemColorName;

    @SerializedName("Item_Brand_Code")
    private String itemBrandCode;

    @SerializedName("Item_Code")
    private String itemCode;

    @SerializedName("Item_Pur_Rate")
    private String itemPurRate;

    @SerializedName("Item_size_code")
    private String itemSizeCode;

    @SerializedName("Item_UserItemCode")
    private String itemUserItemCode;

    @SerializedName("Item_Basic_Rate")
    private String itemBasicRate;

    @SerializedName("Item_Size_Name")
    private String itemSizeName;

    @SerializedName("Item_Sale_Rate")
    private String itemSaleRate;

    @SerializedName("Item_Name")
    private String itemName;

    /**
     * Item_Desc lands in description, exposed through getDescription and setDescription.
     */
    @SerializedName("Item_Desc")
    private String description;

    /**
     * No annotation: id stays 0 after Gson parsing unless the JSON has a key Gson matches to it or
     * setId is called.
     */
    private int id;

    /**
     * Client-side line values, all Strings and null until set; a quantity of 2 is stored as "2"
     * and must be parsed before totals.
     */
    private String quantity,hsnCode,texPercentage,texName, salesman;

    /**
     * Discount values held as text. DiscountItemWiseModel keeps similarly named values as doubles,
     * so moving data between them means parsing or formatting.
     */
    private String cd, cdInRs, specialCd, otherCd, remarks;

    public String getItemLotCode(){
        return itemLotCode;
    }

    public void setItemLotCode(String itemLotCode){
        this.itemLotCode = itemLotCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Stores the text as given, with no check that it is numeric or positive.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getTexPercentage() {
        return texPercentage;
    }

    /**
     * Percentage kept as text, such as "18", with no range check; the caller converts it.
     */
    public void setTexPercentage(String texPercentage) {
        this.texPercentage = texPercentage;
    }

    public String getTexName() {
        return texName;
    }

    public void setTexName(String texName) {
        this.texName = texName;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemMrpRate(String itemMrpRate) {
        this.itemMrpRate = itemMrpRate;
    }

    public String getItemMrpRate() {
        return itemMrpRate;
    }

    public void setItemUserItemCode(String itemUserItemCode) {
        this.itemUserItemCode = itemUserItemCode;
    }

    public String getItemUserItemCode() {
        return itemUserItemCode;
    }

    public void setItemSubGroupName(String itemSubGroupName) {
        this.itemSubGroupName = itemSubGroupName;
    }

    public String getItemSubGroupName() {
        return itemSubGroupName;
    }

    /**
     * itemCode and itemUserItemCode come from different JSON keys and are never copied into each
     * other.
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemColorName(String itemColorName) {
        this.itemColorName = itemColorName;
    }

    public String getItemColorName() {
        return itemColorName;
    }

    public void setItemLotNumber(String itemLotNumber) {
        this.itemLotNumber = itemLotNumber;
    }

    public String getItemLotNumber() {
        return itemLotNumber;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemSubGroupCode(String itemSubGroupCode) {
        this.itemSubGroupCode = itemSubGroupCode;
    }

    public String getItemSubGroupCode() {
        return itemSubGroupCode;
    }

    public void setItemSizeCode(String itemSizeCode) {
        this.itemSizeCode = itemSizeCode;
    }

    public String getItemSizeCode() {
        return itemSizeCode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setItemGroupCode(String itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }

    public String getItemGroupCode() {
        return itemGroupCode;
    }

    public void setItemBrandCode(String itemBrandCode) {
        this.itemBrandCode = itemBrandCode;
    }

    public String getItemBrandCode() {
        return itemBrandCode;
    }

    public void setItemBasicRate(String itemBasicRate) {
        this.itemBasicRate = itemBasicRate;
    }

    public String getItemBasicRate() {
        return itemBasicRate;
    }

    public void setItemSaleRate(String itemSaleRate) {
        this.itemSaleRate = itemSaleRate;
    }

    public String getItemSaleRate() {
        return itemSaleRate;
    }

    public void setItemBrandName(String itemBrandName) {
        this.itemBrandName = itemBrandName;
    }

    public String getItemBrandName() {
        return itemBrandName;
    }

    public void setItemPurRate(String itemPurRate) {
        this.itemPurRate = itemPurRate;
    }

    public String getItemPurRate() {
        return itemPurRate;
    }

    public String getSalesman() {
        return salesman;
    }

    /**
     * Salesman is a single String with no code and name split, unlike SalesmanDataItem's slmCode
     * and slmName.
     */
    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getCd() {
        return cd;
    }

    /**
     * The discount setters store what they get, so an empty string and null stay distinct values.
     */
    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getCdInRs() {
        return cdInRs;
    }

    public void setCdInRs(String cdInRs) {
        this.cdInRs = cdInRs;
    }

    public String getSpecialCd() {
        return specialCd;
    }

    public void setSpecialCd(String specialCd) {
        this.specialCd = specialCd;
    }

    public String getOtherCd() {
        return otherCd;
    }

    public void setOtherCd(String otherCd) {
        this.otherCd = otherCd;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Remarks, like the other client-only fields, is serialized with the object, since none of the
     * fields is transient.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
