package com.fentalin.krestpos.presenter;

/**
 * Interface for the spectacles and lenses presenter
 */
public interface SpectclesLensesPresenter {

    void getSupplierDetails(String shopCode, String groupCode);

    /**
     * The 36 fields go to the server positionally, in the order of the save endpoint's fields.
     */
    void saveSpectleDetails(String membershipNo, String shopCode, String groupCode, String Slm_Code, String Act_Code, String VisitDate, String Bill_Remarks, String Bill_Remarks2, String Specs_RESph, String Specs_RECyl, String Specs_REAxis, String Specs_REAdd, String Specs_REVision, String Specs_REIPD, String Specs_RERemarks, String Specs_LESph, String Specs_LECyl, String Specs_LEAxis, String Specs_LEAdd, String Specs_LEVision, String Specs_LEIPD, String Specs_LERemarks, String Lens_RESph, String Lens_RECyl, String Lens_REAxis, String Lens_REAdd, String Lens_REVision, String Lens_RECurve, String Lens_RERemarks, String Lens_LESph, String Lens_LECyl, String Lens_LEAxis, String Lens_LEAdd, String Lens_LEVision, String Lens_LECurve, String Lens_LERemarks);
}
