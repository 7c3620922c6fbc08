package com.galvator.shoppingguide.page.index.home.bean;

/**
 * One entry of a home page module's data list.
 */
public class HomePageModulesDataBean {
}
