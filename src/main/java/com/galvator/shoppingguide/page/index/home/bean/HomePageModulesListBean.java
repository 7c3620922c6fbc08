/*
 * Groups a single module: its settings bean (HomePageModulesInfoBean), a name, a type string, and
 * the list of data items. Every field starts null until its setter runs.
 */
package com.galvator.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {
    private HomePageModulesInfoBean module_info;
    private String module_name;
    private String module_type;
    /**
     * getModule_data returns this same list reference, so a caller that changes the returned list
     * also changes what this bean holds.
     */
    private List<HomePageModulesDataBean> module_data;

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }


}
