/*
 * Keeps the point-of-sale cart in a local SQLite table, one row per added product, with every
 * column stored as text. addItem inserts a row from a ProductDataItem with quantity 1 and blank
 * discount fields, and getAllCartItems reads every row back into ProductDataItem objects, newest
 * first. The update and delete methods pick rows by item code rather than by row id. Every method
 * opens the database through SQLiteOpenHelper, which creates the table on first use and drops and
 * recreates it when DATABASE_VERSION rises, discarding any cart contents.
 */
package com.fentalin.krestpos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.fentalin.krestpos.model.itemlist.ProductDataItem;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 8;
    // Database Name
    public static String DATABASE_NAME = "fentalin_pos_database";
    // Table Name
    private static final String TABLE_CART = "cartitems";

    // Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_CODE = "item_code";
    private static final String KEY_ITEM_NAME = "item_name";
    private static final String KEY_GROUP_NAME = "group_name";
    private static final String KEY_GROUP_CODE = "group_code";
    private static final String KEY_SUBGROUP_NAME = "subgroup_name";
    private static final String KEY_SUBGROUP_CODE = "subgroup_code";
    private static final String KEY_BRAND_NAME = "brand_name";
    private static final String KEY_BRAND_CODE = "brand_code";
    private static final String KEY_ITEM_COLOR_NAME = "item_color_name";
    private static final String KEY_COLOR_NAME = "color_name";
    private static final String KEY_SIZE_NAME = "size_name";
    private static final String KEY_SIZE_CODE = "size_code";
    private static final String KEY_LOT_NUMBER = "lot_number";
    private static final String KEY_SALE_RATE = "sale_rate";
    private static final String KEY_BASIC_RATE = "basic_rate";
    private static final String KEY_PUR_RATE = "purrate";
    private static final String KEY_MRP_RATE = "mrp_rate";
    private static final String KEY_USER_ITEM_CODE = "user_item_code";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_QUANTITY = "quantity";
    private static final String KEY_HSN_CODE = "hsn_code";
    private static final String KEY_TEX_NAME = "tex_name";
    private static final String KEY_TEX_PERCENTAGE = "tex_percentage";
    private static final String KEY_SALESMAN = "salesman";
    private static final String KEY_CD = "cd";
    private static final String KEY_CD_RS = "cd_rs";
    private static final String KEY_SPECIAL_CD = "special_cd";
    private static final String KEY_OTHER_CD = "other_cd";
    private static final String KEY_REMARKS = "remarks";

    /**
     * Only id carries a constraint and item_code is not unique, so the same product can fill
     * several rows. Prices, quantity and tax percentage are TEXT, so they come back as strings and
     * compare as text inside SQL.
     */
    private static final String CREATE_TABLE_CART = "CREATE TABLE "
            + TABLE_CART + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_ITEM_CODE + " TEXT," + KEY_ITEM_NAME + " TEXT," + KEY_GROUP_NAME + " TEXT," + KEY_GROUP_CODE + " TEXT,"
            + KEY_SUBGROUP_NAME + " TEXT," + KEY_SUBGROUP_CODE + " TEXT ," + KEY_BRAND_NAME + " TEXT,"
            + KEY_BRAND_CODE + " TEXT," + KEY_ITEM_COLOR_NAME + " TEXT,"
            + KEY_COLOR_NAME + " TEXT,"
            + KEY_SIZE_NAME + " TEXT," + KEY_SIZE_CODE + " TEXT,"
            + KEY_LOT_NUMBER + " TEXT," + KEY_SALE_RATE + " TEXT,"
            + KEY_BASIC_RATE + " TEXT," + KEY_PUR_RATE + " TEXT,"
            + KEY_MRP_RATE + " TEXT," + KEY_USER_ITEM_CODE + " TEXT,"
            + KEY_DESCRIPTION + " TEXT,"
            + KEY_IMAGE + " TEXT," + KEY_QUANTITY + " TEXT,"
            + KEY_HSN_CODE + " TEXT," + KEY_TEX_NAME + " TEXT,"
            + KEY_TEX_PERCENTAGE + " TEXT," + KEY_SALESMAN + " TEXT,"
            + KEY_CD + " TEXT," + KEY_CD_RS + " TEXT," + KEY_SPECIAL_CD + " TEXT,"
            + KEY_OTHER_CD + " TEXT," + KEY_REMARKS + " TEXT"
            + ");";

    /**
     * The table is not created here: SQLiteOpenHelper calls onCreate or onUpgrade on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d("table", CREATE_TABLE_CART);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_CART);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped whatever oldVersion is and then rebuilt empty by onCreate, so
        // existing cart rows are never carried across a schema change.
        db.execSQL("DROP TABLE IF EXISTS '" + TABLE_CART + "'");
        onCreate(db);
    }

    /**
     * Adding new item to cart
     */
    public void addItem(ProductDataItem item) {
        // The item's own id is not written, so SQLite assigns a fresh one. With CONFLICT_IGNORE a
        // constraint failure would skip the row silently instead of throwing. Because no column
        // but the generated id is constrained, adding the same product twice stores two rows with
        // the same item code.
        SQLiteDatabase db = this.getWritableDatabase();
        Log.i("TAG", "addItem: " + item.getItemLotCode());
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_CODE, item.getItemCode());
        values.put(KEY_ITEM_NAME, item.getItemName());
        values.put(KEY_GROUP_NAME, item.getItemGroupName());
        values.put(KEY_GROUP_CODE, item.getItemGroupCode());
        values.put(KEY_SUBGROUP_NAME, item.getItemSubGroupName());
        values.put(KEY_SUBGROUP_CODE, item.getItemSubGroupCode());
        values.put(KEY_BRAND_NAME, item.getItemBrandName());
        values.put(KEY_BRAND_CODE, item.getItemBrandCode());
        values.put(KEY_ITEM_COLOR_NAME, item.getItemColorName());
        values.put(KEY_COLOR_NAME, item.getColorName());
        values.put(KEY_SIZE_NAME, item.getItemSizeName());
        values.put(KEY_SIZE_CODE, item.getItemSizeCode());
        values.put(KEY_LOT_NUMBER, item.getItemLotCode());
        values.put(KEY_SALE_RATE, item.getItemSaleRate());
        values.put(KEY_BASIC_RATE, item.getItemBasicRate());
        values.put(KEY_PUR_RATE, item.getItemPurRate());
        values.put(KEY_MRP_RATE, item.getItemMrpRate());
        values.put(KEY_USER_ITEM_CODE, item.getItemUserItemCode());
        values.put(KEY_DESCRIPTION, item.getDescription());
        // Image starts as an empty string and quantity as "1"; updateQuantity changes the quantity
        // later.
        values.put(KEY_IMAGE, "");
        values.put(KEY_QUANTITY, "1");
        values.put(KEY_HSN_CODE, item.getHsnCode());
        values.put(KEY_TEX_NAME, item.getTexName());
        values.put(KEY_TEX_PERCENTAGE, item.getTexPercentage());
        values.put(KEY_SALESMAN, item.getSalesman());
        // The discount and remarks columns start as empty strings rather than NULL, and
        // updateDiscount fills them later.
        values.put(KEY_CD, "");
        values.put(KEY_CD_RS, "");
        values.put(KEY_SPECIAL_CD, "");
        values.put(KEY_OTHER_CD, "");
        values.put(KEY_REMARKS, "");

        // Inserting Row
        db.insertWithOnConflict(TABLE_CART, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * get cart list
     */
    public ArrayList<ProductDataItem> getAllCartItems() {
        // An empty table yields an empty list, never null.
        ArrayList<ProductDataItem> cartObjectList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CART + " ORDER BY " + KEY_ID + " DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        // Sorting by id descending lists the most recently added rows first, because AUTOINCREMENT
        // ids only grow.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ProductDataItem item = new ProductDataItem();
                // Columns are looked up by name, so the mapping does not depend on their order in
                // the CREATE statement. A name missing from the table makes getColumnIndex return
                // -1, and the get call then fails.
                item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                item.setItemCode(cursor.getString(cursor.getColumnIndex(KEY_ITEM_CODE)));
                item.setItemName(cursor.getString(cursor.getColumnIndex(KEY_ITEM_NAME)));
                item.setItemGroupName(cursor.getString(cursor.getColumnIndex(KEY_GROUP_NAME)));
                item.setItemGroupCode(cursor.getString(cursor.getColumnIndex(KEY_GROUP_CODE)));
                item.setItemSubGroupName(cursor.getString(cursor.getColumnIndex(KEY_SUBGROUP_NAME)));
                item.setItemSubGroupCode(cursor.getString(cursor.getColumnIndex(KEY_SUBGROUP_CODE)));
                item.setItemBrandName(cursor.getString(cursor.getColumnIndex(KEY_BRAND_NAME)));
                item.setItemBrandCode(cursor.getString(cursor.getColumnIndex(KEY_BRAND_CODE)));
                item.setItemColorName(cursor.getString(cursor.getColumnIndex(KEY_ITEM_COLOR_NAME)));
                item.setColorName(cursor.getString(cursor.getColumnIndex(KEY_COLOR_NAME)));
                item.setItemSizeName(cursor.getString(cursor.getColumnIndex(KEY_SIZE_NAME)));
                item.setItemSizeCode(cursor.getString(cursor.getColumnIndex(KEY_SIZE_CODE)));
                item.setItemLotCode(cursor.getString(cursor.getColumnIndex(KEY_LOT_NUMBER)));
                item.setItemSaleRate(cursor.getString(cursor.getColumnIndex(KEY_SALE_RATE)));
                item.setItemBasicRate(cursor.getString(cursor.getColumnIndex(KEY_BASIC_RATE)));
                item.setItemPurRate(cursor.getString(cursor.getColumnIndex(KEY_PUR_RATE)));
                item.setItemMrpRate(cursor.getString(cursor.getColumnIndex(KEY_MRP_RATE)));
                item.setItemUserItemCode(cursor.getString(cursor.getColumnIndex(KEY_USER_ITEM_CODE)));
                item.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                item.setImage(cursor.getString(cursor.getColumnIndex(KEY_IMAGE)));
                item.setQuantity(cursor.getString(cursor.getColumnIndex(KEY_QUANTITY)));
                item.setHsnCode(cursor.getString(cursor.getColumnIndex(KEY_HSN_CODE)));
                item.setTexName(cursor.getString(cursor.getColumnIndex(KEY_TEX_NAME)));
                item.setTexPercentage(cursor.getString(cursor.getColumnIndex(KEY_TEX_PERCENTAGE)));
                item.setSalesman(cursor.getString(cursor.getColumnIndex(KEY_SALESMAN)));
                item.setCd(cursor.getString(cursor.getColumnIndex(KEY_CD)));
                item.setCdInRs(cursor.getString(cursor.getColumnIndex(KEY_CD_RS)));
                item.setSpecialCd(cursor.getString(cursor.getColumnIndex(KEY_SPECIAL_CD)));
                item.setOtherCd(cursor.getString(cursor.getColumnIndex(KEY_OTHER_CD)));
                item.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_REMARKS)));
                cartObjectList.add(item);
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its rows, and the database handle itself stays open for
        // later calls.
        cursor.close();
        // return cart list
        return cartObjectList;
    }

    /**
     * update quantity of a cart item
     */
    public void updateQuantity(String itemId, String quantity) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_QUANTITY, quantity);
        // itemId is compared with item_code, not id, so every row with that code gets the new
        // quantity. For example, two rows for code A12 both become quantity "3".
        database.update(TABLE_CART, cv, KEY_ITEM_CODE + " = ?", new String[]{itemId});
    }

    /**
     * Fills the salesman column only on rows where it is null or empty and leaves filled rows
     * alone. Each update is keyed by the row's item code, so it also reaches any other row with
     * the same code, including one that already had a salesman.
     */
    public void updateSalesman(String salesman) {
        SQLiteDatabase database = this.getWritableDatabase();

        // set the salesman on every row that has none yet
        Cursor cursor = database.rawQuery("SELECT  * FROM " + TABLE_CART, null);

        if (cursor.moveToFirst()) {
            do {
                String sales = cursor.getString(cursor.getColumnIndex(KEY_SALESMAN));
                String itemCodes = cursor.getString(cursor.getColumnIndex(KEY_ITEM_CODE));
                // TextUtils.isEmpty is true for both null and "", so a row inserted with no
                // salesman and a row set to an empty string are both filled.
                if (TextUtils.isEmpty(sales)) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_SALESMAN, salesman);
                    database.update(TABLE_CART, cv, KEY_ITEM_CODE + " = ?", new String[]{itemCodes});
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Overwrites all six discount and remarks fields at once for every row with this item code. A
     * null argument stores NULL rather than keeping the old value.
     */
    public void updateDiscount(String itemId,
                               String salesman, String cd, String cd_rs,
                               String special_cd, String other_cd, String remarks) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_SALESMAN, salesman);
        cv.put(KEY_CD, cd);
        cv.put(KEY_CD_RS, cd_rs);
        cv.put(KEY_SPECIAL_CD, special_cd);
        cv.put(KEY_OTHER_CD, other_cd);
        cv.put(KEY_REMARKS, remarks);

        database.update(TABLE_CART, cv, KEY_ITEM_CODE + " = ?", new String[]{itemId});
    }

    /**
     * delete cart item
     */
    public void deleteItem(int itemId) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The int is turned into its decimal string and compared with item_code, so 105 deletes
        // every row whose item code is exactly "105", while a code such as "0105" is not matched.
        database.delete(TABLE_CART, KEY_ITEM_CODE + " = ?", new String[]{String.valueOf(itemId)});
    }

    /**
     * delete all list
     */
    public void deleteAllItems() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every row but keeps the table. AUTOINCREMENT continues from the highest id ever
        // used, so new rows do not reuse old ids.
        database.execSQL("delete from " + TABLE_CART);
    }
}
