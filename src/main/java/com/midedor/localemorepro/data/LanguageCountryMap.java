package com.midedor.localemorepro.data;

import java.util.HashMap;

public final class LanguageCountryMap {

    /**
     * Maps a lowercase language code to a single default country code, for use when only the
     * language is known. Every country value here is also a key in CountryFlags, so each language
     * here resolves to a flag.
     */
    public static HashMap<String, String> getLanguageToCountry() {
        HashMap<String, String> map = new HashMap<>();

        map.put("af", "ZA");//地区为 南非
        map.put("am", "ET");//地区为 埃塞俄比亚
        map.put("ar", "SA");//地区为 沙特阿拉伯
        map.put("az", "AZ");//地区为 阿塞拜疆
        map.put("be", "BY");//地区为 白俄罗斯
        map.put("bg", "BG");//地区为 保加利亚
        map.put("bi", "VU");//地区为 瓦努阿图
        map.put("bn", "BD");//地区为 孟加拉国
        map.put("ca", "ES");//地区为 西班牙
        map.put("ch", "GU");//地区为 关岛
        map.put("cs", "CZ");//地区为 捷克
        map.put("da", "DK");//地区为 丹麦
        map.put("de", "DE");//地区为 德国
        map.put("dv", "MV");//地区为 马尔代夫
        map.put("dz", "BT");//地区为 不丹
        map.put("el", "GR");//地区为 希腊
        map.put("en", "GB");//地区为 英国
        map.put("es", "ES");//地区为 西班牙
        map.put("et", "EE");//地区为 爱沙尼亚
        map.put("fa", "IR");//地区为 伊朗
        map.put("fi", "FI");//地区为 芬兰
        map.put("fj", "FJ");//地区为 斐济
        map.put("fr", "FR");//地区为 法国
        map.put("ga", "IE");//地区为 爱尔兰
        map.put("gn", "PY");//地区为 巴拉圭
        map.put("gv", "IM");//地区为 马恩岛
        // The keys use the older codes iw and in rather than he and id, so a lookup with he or id
        // returns null.
        map.put("iw", "IL");//地区为 以色列

        map.put("hi", "IN");//地区为 印度

        map.put("hr", "HR");//地区为 克罗地亚
        map.put("ht", "HT");//地区为 海地
        map.put("hu", "HU");//地区为 匈牙利
        map.put("hy", "AM");//地区为 亚美尼亚
        map.put("in", "ID");//地区为 印度尼西亚

        map.put("ig", "NG");//地区为 尼日利亚

        map.put("is", "IS");//地区为 冰岛
        map.put("it", "IT");//地区为 意大利
        map.put("ja", "JP");//地区为 日本
        map.put("ka", "GE");//地区为 格鲁吉亚
        map.put("kg", "CD");//地区为 刚果
        map.put("kk", "KZ");//地区为 哈萨克斯坦
        map.put("kl", "GL");//地区为 格陵兰
        map.put("km", "KH");//地区为 柬埔寨
        map.put("ko", "KR");//地区为 韩国
        map.put("ku", "IQ");//地区为 伊拉克
        map.put("ky", "KG");//地区为 吉尔吉斯斯坦
        map.put("lb", "LU");//地区为 卢森堡
        map.put("ln", "CG");//地区为 刚果（布）
        map.put("lo", "LA");//地区为 老挝
        map.put("lt", "LT");//地区为 立陶宛
        map.put("lv", "LV");//地区为 拉脱维亚
        map.put("mg", "MG");//地区为 马达加斯加
        map.put("mh", "MH");//地区为 马绍尔群岛
        map.put("mi", "NZ");//地区为 新西兰
        map.put("mk", "MK");//地区为 马其顿
        map.put("mn", "MN");//地区为 蒙古
        map.put("mo", "MD");//地区为 摩尔多瓦
        map.put("ms", "MY");//地区为 马来西亚
        map.put("mt", "MT");//地区为 马耳他

        map.put("my", "MM");
        map.put("na", "NR");
        // The codes nb, nn and no all map to NO, and af and zu both map to ZA, so a reverse lookup
        // from country to language is not unique.
        map.put("nb", "NO");
        map.put("ne", "NP");
        map.put("nl", "NL");
        map.put("nn", "NO");
        map.put("no", "NO");
        map.put("pl", "PL");
        map.put("ps", "AF");
        map.put("pt", "PT");
        map.put("rm", "CH");
        map.put("ro", "RO");
        map.put("ru", "RU");
        map.put("sk", "SK");
        map.put("sl", "SI");
        map.put("sm", "AS");
        map.put("so", "SO");
        map.put("sq", "AL");
        map.put("sr", "RS");
        map.put("sv", "SE");
        map.put("sw", "TZ");
        map.put("ta", "IN");
        map.put("th", "TH");
        map.put("tk", "TM");
        map.put("tn", "BW");
        map.put("to", "TO");
        map.put("tr", "TR");
        map.put("tw", "GH");
        map.put("ty", "PF");
        map.put("uk", "UA");
        map.put("ur", "PK");
        map.put("uz", "UZ");
        map.put("vi", "VN");
        map.put("yo", "NG");
        map.put("zh", "CN");
        map.put("zu", "ZA");

        // Tagalog (fil)
        map.put("fil", "PH");

        // Not every key is two letters long: fil has three, and cutting it down to two letters
        // would hit fi instead.
        return map;
    }
}
