/*
 * Holds one stored theme in Realm as colour strings plus a list of background colours.
 * BaseFragment reads the first stored instance through ThemeSource and hands its text, nav and
 * home-cell colours to screens. Colours are kept as plain strings and parsed by callers, as
 * DialCustomActivity does with AppSecurityParams.parseColor.
 */
package com.dradanor.orunningplus.bean;

import java.util.List;

import io.realm.RealmModel;
import io.realm.RealmList;

/** The theme colours (names as AppRealmMigration defines them). */
public class DataColorBean implements RealmModel {
    /**
     * Realm stores each field under its own name, so renaming or retyping one changes the stored
     * column and needs a matching schema migration.
     */
    private String imagePath;
    private String themeName;
    private String imageName;
    private String navBackColor;
    private String navTextColor;
    private String navImageColor;
    private String changeImageColor;
    private String lightWhiteBackColor;
    private String grayTextColor;
    private String globalTextColor;
    private String homeCellBackColor;
    private String mainColor;
    private String tabbarBackgroundColor;
    private String tabbarSelectColor;
    private String tabbarUnselectColor;
    /**
     * A RealmList so that Realm can store the list with the bean. getBackGroundColorLists hands it
     * out as a plain List, and BaseFragment passes it on unchanged, null included.
     */
    private RealmList<String> backGroundColorLists;

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getThemeName() { return themeName; }
    public void setThemeName(String themeName) { this.themeName = themeName; }
    public void setImageName(String imageName) { this.imageName = imageName; }
    public String getNavBackColor() { return navBackColor; }
    public void setNavBackColor(String navBackColor) { this.navBackColor = navBackColor; }
    public String getNavTextColor() { return navTextColor; }
    public String getNavImageColor() { return navImageColor; }
    public void setNavImageColor(String navImageColor) { this.navImageColor = navImageColor; }
    public String getGrayTextColor() { return grayTextColor; }
    public void setGrayTextColor(String grayTextColor) { this.grayTextColor = grayTextColor; }
    public String getGlobalTextColor() { return globalTextColor; }
    public void setGlobalTextColor(String globalTextColor) { this.globalTextColor = globalTextColor; }
    public String getHomeCellBackColor() { return homeCellBackColor; }
    public void setHomeCellBackColor(String homeCellBackColor) { this.homeCellBackColor = homeCellBackColor; }
    public void setMainColor(String mainColor) { this.mainColor = mainColor; }
    public void setTabbarBackgroundColor(String tabbarBackgroundColor) { this.tabbarBackgroundColor = tabbarBackgroundColor; }
    public void setTabbarSelectColor(String tabbarSelectColor) { this.tabbarSelectColor = tabbarSelectColor; }
    public void setTabbarUnselectColor(String tabbarUnselectColor) { this.tabbarUnselectColor = tabbarUnselectColor; }
    public List<String> getBackGroundColorLists() { return backGroundColorLists; }
    /**
     * Takes a RealmList rather than any List because only that type can be kept in this field and
     * stored by Realm.
     */
    public void setBackGroundColorLists(RealmList<String> backGroundColorLists) { this.backGroundColorLists = backGroundColorLists; }
}
