package com.qm.calendar.huangli.entity;

/**
 * Plain holder for one day's almanac text. Only summary and detail start as empty strings. The
 * other String and array fields stay null until set, and weekIndex defaults to 0.
 */
public class HuangliDayInfo {

    public String lunarDate;
    public String ganZhiYear;
    public String ganZhiMonth;
    public String ganZhiDay;
    public String zodiac;
    public int weekIndex;

    public String solarTerm;
    public String festival;
    public String lunarFestival;

    public String summary = "";
    public String detail = "";
    public String[] yi;
    public String[] ji;
    public String xiShen;
    public String clash;
    public String fortune;
    public String[] chong;

    public String weekDay;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    /**
     * Arrays are stored and returned as the same objects, so a change made through a getter shows
     * in this instance.
     */
    public void setYi(String[] yi) {
        this.yi = yi;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setJi(String[] ji) {
        this.ji = ji;
    }

    public String getGanZhiYear() {
        return ganZhiYear;
    }

    public void setGanZhiYear(String ganZhiYear) {
        this.ganZhiYear = ganZhiYear;
    }

    public void setChong(String[] chong) {
        this.chong = chong;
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

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getLunarFestival() {
        return lunarFestival;
    }

    public void setLunarFestival(String lunarFestival) {
        this.lunarFestival = lunarFestival;
    }

    public void setXiShen(String xiShen) {
        this.xiShen = xiShen;
    }

    public String[] getYi() {
        return yi;
    }

    public void setFortune(String fortune) {
        this.fortune = fortune;
    }

    public String[] getJi() {
        return ji;
    }

    public String getXiShen() {
        return xiShen;
    }

    public void setClash(String clash) {
        this.clash = clash;
    }

    public String getFortune() {
        return fortune;
    }

    public String getClash() {
        return clash;
    }

    public String[] getChong() {
        return chong;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    // The adapter's builder fills the fields under these names; the getters above read them.
    public void setCyclical(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setLunarText(String ganZhiYear) {
        this.ganZhiYear = ganZhiYear;
    }

    public void setGanZhiDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public void setWeekName(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setGods(String[] yi) {
        this.yi = yi;
    }

    public void setYiText(String summary) {
        this.summary = summary;
    }

    public void setJiText(String detail) {
        this.detail = detail;
    }

    public void setHuangdao(String weekDay) {
        this.weekDay = weekDay;
    }

    public void setChongsha(String festival) {
        this.festival = festival;
    }

    public void setWuxing(String xiShen) {
        this.xiShen = xiShen;
    }

    public void setTaishen(String lunarFestival) {
        this.lunarFestival = lunarFestival;
    }

    public void setDayTexts(String fortune) {
        this.fortune = fortune;
    }

    public void setDayNotes(String clash) {
        this.clash = clash;
    }

    public void setDateTexts(String[] chong) {
        this.chong = chong;
    }

    public void setHours(String[] ji) {
        this.ji = ji;
    }
}
