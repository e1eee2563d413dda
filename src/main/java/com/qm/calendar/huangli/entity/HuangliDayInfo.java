/*
 * Carries no logic: each accessor reads or writes one public field unchanged, so the fields can
 * equally be set directly.
 */
package com.qm.calendar.huangli.entity;

/**
 * Plain holder for one day's almanac text. Only yiText and jiText start as empty strings. The
 * other String and array fields stay null until set, and dayCyclical defaults to 0.
 */
public class HuangliDayInfo {

    /**
     * No format is enforced on these strings; a getter returns exactly what its setter or a direct
     * write stored.
     */
    public String ganZhiYear;
    public String lunarDate;
    public String ganZhiMonth;
    public String ganZhiDay;
    public String zodiac;
    public int dayCyclical;

    /**
     * weekName, chongsha and taishen are independent of dayCyclical; nothing here derives one from
     * another.
     */
    public String weekName;
    public String chongsha;
    public String taishen;

    /**
     * These two read as empty rather than null until set, but passing null to setYiText or
     * setJiText makes them null.
     */
    public String yiText = "";
    public String jiText = "";
    /**
     * The array fields keep the caller's array, not a copy, so later writes to that array show
     * through here.
     */
    public String[] gods;
    public String[] hours;
    /**
     * wuxing, pengzuBranch and pengzuStem each have a setter and a getter and read null until set.
     */
    public String wuxing;
    public String pengzuBranch;
    public String pengzuStem;
    public String[] xingxiu;

    public String huangdao;

    public String getYiText() {
        return yiText;
    }

    public void setYiText(String yiText) {
        this.yiText = yiText;
    }

    public void setDayCyclical(int dayCyclical) {
        this.dayCyclical = dayCyclical;
    }

    public void setGods(String[] gods) {
        this.gods = gods;
    }

    public String getJiText() {
        return jiText;
    }

    public void setJiText(String jiText) {
        this.jiText = jiText;
    }

    public void setHours(String[] hours) {
        this.hours = hours;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public void setXingxiu(String[] xingxiu) {
        this.xingxiu = xingxiu;
    }

    public String getGanZhiMonth() {
        return ganZhiMonth;
    }

    public void setGanZhiMonth(String ganZhiMonth) {
        this.ganZhiMonth = ganZhiMonth;
    }

    public String getGanZhiDay() {
        return ganZhiDay;
    }

    public void setGanZhiDay(String ganZhiDay) {
        this.ganZhiDay = ganZhiDay;
    }

    public String getGanZhiYear() {
        return ganZhiYear;
    }

    public void setGanZhiYear(String ganZhiYear) {
        this.ganZhiYear = ganZhiYear;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getHuangdao() {
        return huangdao;
    }

    public void setHuangdao(String huangdao) {
        this.huangdao = huangdao;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getTaishen() {
        return taishen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object; null if
     * setGods was never called.
     */
    public String[] getGods() {
        return gods;
    }

    public void setPengzuStem(String pengzuStem) {
        this.pengzuStem = pengzuStem;
    }

    /**
     * Shares the stored array the same way getGods does.
     */
    public String[] getHours() {
        return hours;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setPengzuBranch(String pengzuBranch) {
        this.pengzuBranch = pengzuBranch;
    }

    public String getPengzuStem() {
        return pengzuStem;
    }

    public String getPengzuBranch() {
        return pengzuBranch;
    }

    /**
     * Same sharing as getGods; null until setXingxiu is called.
     */
    public String[] getXingxiu() {
        return xingxiu;
    }

    public int getDayCyclical() {
        return dayCyclical;
    }
}
