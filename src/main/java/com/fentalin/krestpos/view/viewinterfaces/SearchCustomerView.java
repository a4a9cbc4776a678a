/*
 * Customer search callbacks: a list of member details, or noCustomer in its place, plus BaseView's
 * shared callbacks.
 */
package com.fentalin.krestpos.view.viewinterfaces;

import com.fentalin.krestpos.model.MemberDetailDataItem;

import java.util.List;

public interface SearchCustomerView extends BaseView{
    void setUserList(List<MemberDetailDataItem> list);

    void noCustomer();
}
