/*
 * Holds one assist entry's details as plain mutable strings, read and written through matching
 * getters and setters with no validation or conversion.
 */
package com.kuaishou.nebula.assist.data;

public class AssistDetail {
    /**
     * No equals or hashCode is defined, so two instances with the same assist_id are still
     * different objects to collections.
     */
    public String assist_id;
    public String title;
    public String sub_title;
    public String icon;
    /**
     * score, down_rate and is_unlock are all kept as String, so callers must parse them and handle
     * null or non-numeric text themselves.
     */
    public String score;
    public String down_rate;
    public String down_path;
    public String package_name;
    public String is_unlock;
    public String description;//辅助简介

    public String getAssist_id() {
        return assist_id;
    }

    public void setAssist_id(String assist_id) {
        this.assist_id = assist_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDown_rate() {
        return down_rate;
    }

    public void setDown_rate(String down_rate) {
        this.down_rate = down_rate;
    }

    public String getDown_path() {
        return down_path;
    }

    public void setDown_path(String down_path) {
        this.down_path = down_path;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(String is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
