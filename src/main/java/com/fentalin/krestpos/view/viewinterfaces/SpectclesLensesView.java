/*
 * Callbacks for the SpectclesLenses screen: the response after its details are saved and the
 * supplier list, along with BaseView's dialog and error callbacks.
 */
package com.fentalin.krestpos.view.viewinterfaces;

import com.fentalin.krestpos.model.SpectlesDetailSaveResponse;
import com.fentalin.krestpos.model.SupplierDataItem;

import java.util.List;

public interface SpectclesLensesView extends BaseView {
    void onSuccessfullySaveSpectclesDetail(SpectlesDetailSaveResponse saveResponse);

    void setSupplierList(List<SupplierDataItem> supplierDataItemList);
}
