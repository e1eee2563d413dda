package com.qm.calendar.support;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Almanac texts of a day from the traditional rules, by its 干支 index (0 = 甲子, stem = index % 10,
 * branch = index % 12) and that of its month ({@link LunarCalendarUtil}).
 */
public class HuangliUtil {

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ZODIACS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** 建除十二神, in the order of {@link #getYiJiGroup}. */
    private static final String OFFICERS = "建除满平定执破危成收开闭";
    /** The twelve gods of the day and the hour; the 黄道 ones are 青龙 明堂 金匮 天德 玉堂 司命. */
    private static final String[] GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武",
            "司命", "勾陈"};
    private static final String YELLOW_GODS = "青龙明堂金匮天德玉堂司命";
    /** Direction of each branch, 子 … 亥. */
    private static final String[] BRANCH_DIRECTIONS = {"正北", "东北", "东北", "正东", "东南", "东南", "正南", "西南",
            "西南", "正西", "西北", "西北"};
    /** 阳贵 and 阴贵 (天乙贵人 by day and by night): the branch of each day stem, 甲 … 癸. */
    private static final int[] YANG_GUI = {7, 8, 9, 11, 1, 0, 1, 2, 3, 5};
    private static final int[] YIN_GUI = {1, 0, 11, 9, 7, 8, 7, 6, 5, 3};
    /** 喜神 and 福神 of the stem pairs 甲己, 乙庚, 丙辛, 丁壬, 戊癸. */
    private static final String[] XI_SHEN = {"东北", "西北", "西南", "正南", "东南"};
    private static final String[] FU_SHEN = {"正北", "西南", "西北", "东南", "东北"};
    private static final String[] NAYIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
            "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
            "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    private static final String[] PENGZU_STEMS = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PENGZU_BRANCHES = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝",
            "卯不穿井水泉不香", "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
            "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /** Where the 胎神 stays: by the stem pair and by the branch pair (子午, 丑未, 寅申, 卯酉, 辰戌, 巳亥). */
    private static final String[] TAISHEN_STEMS = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    private static final String[] TAISHEN_BRANCHES = {"碓", "厕", "炉", "门", "栖", "床"};
    /** Its direction through the 60 days from 甲子, as {first day, direction}. */
    private static final Object[][] TAISHEN_DIRECTIONS = {{0, "外东南"}, {2, "外正南"}, {7, "外西南"}, {13, "外正西"},
            {18, "外西北"}, {24, "外正北"}, {29, "房内北"}, {34, "房内中"}, {36, "房内南"}, {39, "房内西"}, {40, "房内东"},
            {44, "房内中"}, {45, "外东北"}, {51, "外正东"}, {56, "外东南"}};
    /** The 28 mansions from 角; one each day, 角 on a Thursday. */
    private static final String[] MANSIONS = {"角木蛟", "亢金龙", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹", "斗木獬",
            "牛金牛", "女土蝠", "虚日鼠", "危月燕", "室火猪", "壁水貐", "奎木狼", "娄金狗", "胃土雉", "昴日鸡", "毕月乌", "觜火猴",
            "参水猿", "井木犴", "鬼金羊", "柳土獐", "星日马", "张月鹿", "翼火蛇", "轸水蚓"};
    private static final String MANSION_LUCK = "吉凶凶吉凶吉吉吉凶凶凶凶吉吉凶吉吉凶吉凶吉吉凶凶凶吉凶吉";
    private static final String[] QUARTERS = {"东方", "北方", "西方", "南方"};

    public static String getGanZhi(int cyclical) {
        return "" + STEMS.charAt(cyclical % 10) + BRANCHES.charAt(cyclical % 12);
    }

    /**
     * 干支 of the lunar year of a date (month 0-based); the year changes at the Spring Festival, as the
     * zodiac does.
     */
    public static String getGanZhiDate(int year, int month, int day) {
        return getGanZhi(Math.floorMod(LunarCalendarUtil.solarToLunar(year, month + 1, day)[0] - 4, 60));
    }

    public static String getZodiac(int lunarYear) {
        return String.valueOf(ZODIACS.charAt(Math.floorMod(lunarYear - 4, 12)));
    }

    /**
     * 建除十二神 of the day, 0 = 建 … 11 = 闭: the day's branch counted from the month's. With the day
     * index % 60 it makes the key of the day's 宜/忌 in R.raw.huangli.
     */
    public static int getYiJiGroup(int monthCyclical, int dayCyclical) {
        return Math.floorMod(dayCyclical % 12 - monthCyclical % 12, 12);
    }

    /**
     * The god of the day and its 黄道/黑道, then its 建除 officer, e.g. "青龙(黄道)\n建日": the first two
     * characters and the text from the seventh (newline removed) are keys of R.raw.huanglitrans.
     */
    public static String getHuangdao(int monthCyclical, int dayCyclical) {
        String god = GODS[godIndex(monthCyclical % 12, dayCyclical % 12)];
        return god + (YELLOW_GODS.contains(god) ? "(黄道)" : "(黑道)") + "\n"
                + OFFICERS.charAt(getYiJiGroup(monthCyclical, dayCyclical)) + "日";
    }

    /**
     * The day's zodiac, the one it clashes with and the direction of the 煞, e.g. "鼠日冲马\n煞南".
     */
    public static String getChongsha(int dayCyclical) {
        int branch = dayCyclical % 12;
        return ZODIACS.charAt(branch) + "日冲" + ZODIACS.charAt((branch + 6) % 12) + "\n煞" + "南东北西".charAt(branch % 4);
    }

    /**
     * The day's branch, put before its zodiac in the 冲煞 explanation ("子" + "鼠").
     */
    public static String getChongPrefix(int dayCyclical) {
        return String.valueOf(BRANCHES.charAt(dayCyclical % 12));
    }

    /**
     * Directions of 福神, 喜神, 阳贵 and 阴贵 by the day's stem.
     */
    public static String[] getGods(int dayCyclical) {
        int stem = dayCyclical % 10;
        return new String[]{FU_SHEN[stem % 5], XI_SHEN[stem % 5], BRANCH_DIRECTIONS[YANG_GUI[stem]],
                BRANCH_DIRECTIONS[YIN_GUI[stem]]};
    }

    /**
     * Where the 胎神 stays on the day, e.g. "占门碓\n外东南"; without the newline a key of
     * R.raw.huanglitrans.
     */
    public static String getTaishen(int dayCyclical) {
        int day = dayCyclical % 60;
        String stem = TAISHEN_STEMS[day % 5];
        String branch = TAISHEN_BRANCHES[day % 6];
        String place;
        if (stem.contains(branch)) {
            // 庚子/庚午 碓磨 + 碓, 己卯/己酉 门 + 门, 癸巳/癸亥 房床 + 床
            place = (stem.equals("占门") ? "占大" : "占") + stem.replace("占", "");
        } else if (day % 10 == 0 && day % 6 == 4) {
            place = "门鸡栖";
        } else {
            place = stem + branch;
        }
        String direction = "";
        for (Object[] entry : TAISHEN_DIRECTIONS) {
            if ((Integer) entry[0] <= day) {
                direction = (String) entry[1];
            }
        }
        return place + "\n" + direction;
    }

    /**
     * The twelve 时辰 of the day, 子 … 亥: the hour's 干支 and 吉 (黄道) or 凶 (黑道), e.g. "甲子\n吉".
     */
    public static String[] getHours(int dayCyclical) {
        String[] hours = new String[12];
        for (int hour = 0; hour < 12; hour++) {
            String god = GODS[godIndex(dayCyclical % 12, hour)];
            hours[hour] = getGanZhi(((dayCyclical % 5) * 12 + hour) % 60) + "\n"
                    + (YELLOW_GODS.contains(god) ? "吉" : "凶");
        }
        return hours;
    }

    /**
     * Index of the 时辰 (0 = 子, 23:00-00:59 … 11 = 亥) of an hour of the day.
     */
    public static int getHourIndex(int hourOfDay) {
        return (hourOfDay + 1) / 2 % 12;
    }

    /**
     * 纳音五行 of the day, e.g. "海中金"; a key of R.raw.huanglitrans.
     */
    public static String getWuxing(int dayCyclical) {
        return NAYIN[dayCyclical % 60 / 2];
    }

    /**
     * 彭祖百忌 of the day's stem, a key of R.raw.huanglitrans.
     */
    public static String getDayTexts(int dayCyclical) {
        return PENGZU_STEMS[dayCyclical % 10];
    }

    /**
     * 彭祖百忌 of the day's branch, a key of R.raw.huanglitrans.
     */
    public static String getDayNotes(int dayCyclical) {
        return PENGZU_BRANCHES[dayCyclical % 12];
    }

    /**
     * The mansion (星宿) of the date: {quarter of the sky, name, 吉 or 凶}, e.g. {"东方", "角木蛟", "吉"};
     * the name is a key of R.raw.huanglitrans.
     */
    public static String[] getDateTexts(Calendar calendar) {
        // days since 1970-01-01, a Thursday under 斗
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        int mansion = (int) Math.floorMod(utc.getTimeInMillis() / 86400000L + 7, 28L);
        return new String[]{QUARTERS[mansion / 7], MANSIONS[mansion], String.valueOf(MANSION_LUCK.charAt(mansion))};
    }

    /** The god (index into GODS) of a day or an hour: 青龙 starts at 子 for 寅/申, at 寅 for 卯/酉, … */
    private static int godIndex(int governingBranch, int branch) {
        return Math.floorMod(branch - Math.floorMod(governingBranch - 2, 6) * 2, 12);
    }
}
