/*
 * Plain holder for a list of account sections; the setter stores the given list reference, not a
 * copy.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import account.AccountSection;

public class MyAccountGridsModel {

    private List<AccountSection> data;

    public List<AccountSection> getData() {
        return data;
    }

    public void setData(List<AccountSection> data) {
        this.data = data;
    }

}
