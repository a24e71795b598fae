/*
 * Holder of a Category list that is not itself a BaseResp; CategoryResp nests it under page.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.po.Category;

import java.util.List;

public class CategoryPage {

    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
