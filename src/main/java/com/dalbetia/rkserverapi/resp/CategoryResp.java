/*
 * Server answer whose categories sit one level down, in page.list.
 */
package com.dalbetia.rkserverapi.resp;

public class CategoryResp extends BaseResp {

    private CategoryPage page;

    public CategoryPage getPage() {
        return page;
    }

    public void setPage(CategoryPage page) {
        this.page = page;
    }
}
