/*
 * Stores the app user in Realm: name, icon path, birthday, sleep goal and two stride lengths.
 */
package com.dradanor.orunningplus.bean;

import java.util.Date;

import io.realm.RealmModel;

/** The app's user (a Realm bean); walkingStride was named stride before schema version 4. */
public class UserInfo implements RealmModel {
    private String name;
    private String iconPath;
    private Date birthday;
    /**
     * The default of 480 applies only to objects built in code; a row read from Realm carries its
     * stored value.
     */
    private int sleepGoal = 480;
    private float walkingStride;
    /**
     * New objects start with a running stride of 100 but a walking stride of 0.
     */
    private float runningStride = 100f;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public Date getBirthday() { return birthday; }
    public void setBirthday(Date birthday) { this.birthday = birthday; }
    public int getSleepGoal() { return sleepGoal; }
    public void setSleepGoal(int sleepGoal) { this.sleepGoal = sleepGoal; }
}
