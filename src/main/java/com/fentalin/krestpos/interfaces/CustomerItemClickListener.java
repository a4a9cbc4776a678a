/*
 * Callback handing the implementer the MemberDetailDataItem of a chosen customer.
 */
package com.fentalin.krestpos.interfaces;

import com.fentalin.krestpos.model.MemberDetailDataItem;

public interface CustomerItemClickListener {
    void onClickCustomer(MemberDetailDataItem customerInfo);
}
