/*
 * Builds a lookup from two-letter uppercase country codes to the app's flag drawable resource ids,
 * so a country code can be shown as a flag image. getFlagResources fills a new HashMap on each
 * call and hands it to the caller, and the class keeps no state between calls. The country values
 * that LanguageCountryMap pairs with language codes, such as GB for en or CN for zh, are keys
 * here, so a language code becomes a flag in two lookups: language to country, then country to
 * drawable. Each drawable is named flag_ plus the lowercase code, with TW as the exception.
 */
package com.midedor.localemorepro.data;

import com.midedor.localemorepro.R;

import java.util.HashMap;

/**
 * Final and holding only a static method, so it is used through the class name. Because the map is
 * rebuilt on every call, a caller doing many lookups can keep the returned map rather than call
 * again and repeat every put.
 */
public final class CountryFlags {

    /**
     * A code that is absent or not in uppercase, such as "us", gives null, and unboxing that null
     * straight into an int throws NullPointerException. Callers therefore need a fallback for
     * codes this map does not hold.
     */
    public static HashMap<String, Integer> getFlagResources() {
        // A fresh map per call means a caller may add or remove entries without changing what any
        // other caller gets. HashMap iteration order is not the alphabetical order written below,
        // so a list shown to users needs its own sort.
        HashMap<String, Integer> flags = new HashMap<>();
        // Each value is an int id generated into R at build time; naming a drawable that does not
        // exist makes the line fail to compile rather than fail when the map is built.
        flags.put("AD", R.drawable.flag_ad);
        flags.put("AE", R.drawable.flag_ae);
        flags.put("AF", R.drawable.flag_af);
        flags.put("AG", R.drawable.flag_ag);
        flags.put("AI", R.drawable.flag_ai);
        flags.put("AL", R.drawable.flag_al);
        flags.put("AM", R.drawable.flag_am);
        flags.put("AO", R.drawable.flag_ao);
        flags.put("AR", R.drawable.flag_ar);
        flags.put("AS", R.drawable.flag_as);
        flags.put("AT", R.drawable.flag_at);
        flags.put("AU", R.drawable.flag_au);
        flags.put("AW", R.drawable.flag_aw);
        flags.put("AZ", R.drawable.flag_az);
        flags.put("BA", R.drawable.flag_ba);
        flags.put("BB", R.drawable.flag_bb);
        flags.put("BD", R.drawable.flag_bd);
        flags.put("BE", R.drawable.flag_be);
        flags.put("BF", R.drawable.flag_bf);
        flags.put("BG", R.drawable.flag_bg);
        flags.put("BH", R.drawable.flag_bh);
        flags.put("BI", R.drawable.flag_bi);
        flags.put("BJ", R.drawable.flag_bj);
        flags.put("BM", R.drawable.flag_bm);
        flags.put("BN", R.drawable.flag_bn);
        flags.put("BO", R.drawable.flag_bo);
        flags.put("BR", R.drawable.flag_br);
        flags.put("BS", R.drawable.flag_bs);
        flags.put("BT", R.drawable.flag_bt);
        flags.put("BW", R.drawable.flag_bw);
        flags.put("BY", R.drawable.flag_by);
        flags.put("BZ", R.drawable.flag_bz);
        flags.put("CA", R.drawable.flag_ca);
        flags.put("CD", R.drawable.flag_cd);
        flags.put("CF", R.drawable.flag_cf);
        flags.put("CG", R.drawable.flag_cg);
        flags.put("CH", R.drawable.flag_ch);
        flags.put("CI", R.drawable.flag_ci);
        flags.put("CK", R.drawable.flag_ck);
        flags.put("CL", R.drawable.flag_cl);
        flags.put("CM", R.drawable.flag_cm);
        // CN is what LanguageCountryMap gives for zh, so zh reaches this entry through that map.
        flags.put("CN", R.drawable.flag_cn);
        flags.put("CO", R.drawable.flag_co);
        flags.put("CR", R.drawable.flag_cr);
        flags.put("CU", R.drawable.flag_cu);
        flags.put("CV", R.drawable.flag_cv);
        flags.put("CY", R.drawable.flag_cy);
        flags.put("CZ", R.drawable.flag_cz);
        flags.put("DE", R.drawable.flag_de);
        flags.put("DJ", R.drawable.flag_dj);
        flags.put("DK", R.drawable.flag_dk);
        flags.put("DM", R.drawable.flag_dm);
        flags.put("DO", R.drawable.flag_do);
        flags.put("DZ", R.drawable.flag_dz);
        flags.put("EC", R.drawable.flag_ec);
        flags.put("EE", R.drawable.flag_ee);
        flags.put("EG", R.drawable.flag_eg);
        flags.put("ER", R.drawable.flag_er);
        // ES is the target of both ca and es in LanguageCountryMap, so those two languages show
        // the same flag.
        flags.put("ES", R.drawable.flag_es);
        flags.put("ET", R.drawable.flag_et);
        flags.put("FI", R.drawable.flag_fi);
        flags.put("FJ", R.drawable.flag_fj);
        flags.put("FK", R.drawable.flag_fk);
        flags.put("FM", R.drawable.flag_fm);
        flags.put("FO", R.drawable.flag_fo);
        flags.put("FR", R.drawable.flag_fr);
        flags.put("GA", R.drawable.flag_ga);
        // GB, not US, is the country LanguageCountryMap picks for en, so en routed through that
        // map resolves to this drawable.
        flags.put("GB", R.drawable.flag_gb);
        flags.put("GD", R.drawable.flag_gd);
        flags.put("GE", R.drawable.flag_ge);
        flags.put("GG", R.drawable.flag_gg);
        flags.put("GH", R.drawable.flag_gh);
        flags.put("GI", R.drawable.flag_gi);
        flags.put("GL", R.drawable.flag_gl);
        flags.put("GM", R.drawable.flag_gm);
        flags.put("GN", R.drawable.flag_gn);
        flags.put("GQ", R.drawable.flag_gq);
        flags.put("GR", R.drawable.flag_gr);
        flags.put("GS", R.drawable.flag_gs);
        flags.put("GT", R.drawable.flag_gt);
        flags.put("GU", R.drawable.flag_gu);
        flags.put("GW", R.drawable.flag_gw);
        flags.put("GY", R.drawable.flag_gy);
        flags.put("HK", R.drawable.flag_hk);
        flags.put("HN", R.drawable.flag_hn);
        flags.put("HR", R.drawable.flag_hr);
        flags.put("HT", R.drawable.flag_ht);
        flags.put("HU", R.drawable.flag_hu);
        flags.put("ID", R.drawable.flag_id);
        flags.put("IE", R.drawable.flag_ie);
        flags.put("IL", R.drawable.flag_il);
        flags.put("IM", R.drawable.flag_im);
        // IN is shared: LanguageCountryMap sends both hi and ta here, so the two languages show
        // one flag.
        flags.put("IN", R.drawable.flag_in);
        flags.put("IO", R.drawable.flag_io);
        flags.put("IQ", R.drawable.flag_iq);
        flags.put("IR", R.drawable.flag_ir);
        flags.put("IS", R.drawable.flag_is);
        flags.put("IT", R.drawable.flag_it);
        flags.put("JE", R.drawable.flag_je);
        flags.put("JM", R.drawable.flag_jm);
        flags.put("JO", R.drawable.flag_jo);
        flags.put("JP", R.drawable.flag_jp);
        flags.put("KE", R.drawable.flag_ke);
        flags.put("KG", R.drawable.flag_kg);
        flags.put("KH", R.drawable.flag_kh);
        flags.put("KI", R.drawable.flag_ki);
        flags.put("KM", R.drawable.flag_km);
        flags.put("KN", R.drawable.flag_kn);
        flags.put("KP", R.drawable.flag_kp);
        flags.put("KR", R.drawable.flag_kr);
        flags.put("KW", R.drawable.flag_kw);
        flags.put("KY", R.drawable.flag_ky);
        flags.put("KZ", R.drawable.flag_kz);
        flags.put("LA", R.drawable.flag_la);
        flags.put("LB", R.drawable.flag_lb);
        flags.put("LC", R.drawable.flag_lc);
        flags.put("LI", R.drawable.flag_li);
        flags.put("LK", R.drawable.flag_lk);
        flags.put("LR", R.drawable.flag_lr);
        flags.put("LS", R.drawable.flag_ls);
        flags.put("LT", R.drawable.flag_lt);
        flags.put("LU", R.drawable.flag_lu);
        flags.put("LV", R.drawable.flag_lv);
        flags.put("LY", R.drawable.flag_ly);
        flags.put("MA", R.drawable.flag_ma);
        flags.put("MC", R.drawable.flag_mc);
        flags.put("MD", R.drawable.flag_md);
        flags.put("ME", R.drawable.flag_me);
        flags.put("MG", R.drawable.flag_mg);
        flags.put("MH", R.drawable.flag_mh);
        flags.put("MK", R.drawable.flag_mk);
        flags.put("ML", R.drawable.flag_ml);
        flags.put("MM", R.drawable.flag_mm);
        flags.put("MN", R.drawable.flag_mn);
        flags.put("MO", R.drawable.flag_mo);
        flags.put("MP", R.drawable.flag_mp);
        flags.put("MQ", R.drawable.flag_mq);
        flags.put("MR", R.drawable.flag_mr);
        flags.put("MS", R.drawable.flag_ms);
        flags.put("MT", R.drawable.flag_mt);
        flags.put("MU", R.drawable.flag_mu);
        flags.put("MV", R.drawable.flag_mv);
        flags.put("MW", R.drawable.flag_mw);
        flags.put("MX", R.drawable.flag_mx);
        flags.put("MY", R.drawable.flag_my);
        flags.put("MZ", R.drawable.flag_mz);
        flags.put("NA", R.drawable.flag_na);
        flags.put("NE", R.drawable.flag_ne);
        flags.put("NF", R.drawable.flag_nf);
        // NG serves both ig and yo through LanguageCountryMap.
        flags.put("NG", R.drawable.flag_ng);
        flags.put("NI", R.drawable.flag_ni);
        flags.put("NL", R.drawable.flag_nl);
        // NO is reached from three language codes in LanguageCountryMap: nb, nn and no.
        flags.put("NO", R.drawable.flag_no);
        flags.put("NP", R.drawable.flag_np);
        flags.put("NR", R.drawable.flag_nr);
        flags.put("NU", R.drawable.flag_nu);
        flags.put("NZ", R.drawable.flag_nz);
        flags.put("OM", R.drawable.flag_om);
        flags.put("PA", R.drawable.flag_pa);
        flags.put("PE", R.drawable.flag_pe);
        flags.put("PF", R.drawable.flag_pf);
        flags.put("PG", R.drawable.flag_pg);
        // PH is the country for fil, the one key in LanguageCountryMap longer than two letters, so
        // a three-letter language code still lands on a two-letter key here.
        flags.put("PH", R.drawable.flag_ph);
        flags.put("PK", R.drawable.flag_pk);
        flags.put("PL", R.drawable.flag_pl);
        flags.put("PM", R.drawable.flag_pm);
        flags.put("PN", R.drawable.flag_pn);
        flags.put("PR", R.drawable.flag_pr);
        flags.put("PT", R.drawable.flag_pt);
        flags.put("PW", R.drawable.flag_pw);
        flags.put("PY", R.drawable.flag_py);
        flags.put("QA", R.drawable.flag_qa);
        flags.put("RO", R.drawable.flag_ro);
        flags.put("RS", R.drawable.flag_rs);
        flags.put("RU", R.drawable.flag_ru);
        flags.put("RW", R.drawable.flag_rw);
        flags.put("SA", R.drawable.flag_sa);
        flags.put("SB", R.drawable.flag_sb);
        flags.put("SC", R.drawable.flag_sc);
        flags.put("SD", R.drawable.flag_sd);
        flags.put("SE", R.drawable.flag_se);
        flags.put("SG", R.drawable.flag_sg);
        flags.put("SH", R.drawable.flag_sh);
        flags.put("SI", R.drawable.flag_si);
        flags.put("SK", R.drawable.flag_sk);
        flags.put("SL", R.drawable.flag_sl);
        flags.put("SM", R.drawable.flag_sm);
        flags.put("SN", R.drawable.flag_sn);
        flags.put("SO", R.drawable.flag_so);
        flags.put("SR", R.drawable.flag_sr);
        flags.put("ST", R.drawable.flag_st);
        flags.put("SV", R.drawable.flag_sv);
        flags.put("SY", R.drawable.flag_sy);
        flags.put("SZ", R.drawable.flag_sz);
        flags.put("TC", R.drawable.flag_tc);
        flags.put("TD", R.drawable.flag_td);
        flags.put("TG", R.drawable.flag_tg);
        flags.put("TH", R.drawable.flag_th);
        flags.put("TJ", R.drawable.flag_tj);
        flags.put("TL", R.drawable.flag_tl);
        flags.put("TM", R.drawable.flag_tm);
        flags.put("TN", R.drawable.flag_tn);
        flags.put("TO", R.drawable.flag_to);
        flags.put("TR", R.drawable.flag_tr);
        flags.put("TT", R.drawable.flag_tt);
        flags.put("TV", R.drawable.flag_tv);
        // TW points at flag_cn_tw and breaks the flag_ plus lowercase code pattern the other lines
        // follow. Anything that builds drawable names from that pattern would look for flag_tw and
        // miss this resource.
        flags.put("TW", R.drawable.flag_cn_tw);
        flags.put("TZ", R.drawable.flag_tz);
        flags.put("UA", R.drawable.flag_ua);
        flags.put("UG", R.drawable.flag_ug);
        // US is a key, but LanguageCountryMap never yields it, since en maps to GB. It is reached
        // only when the country code comes from somewhere other than that map.
        flags.put("US", R.drawable.flag_us);
        flags.put("UY", R.drawable.flag_uy);
        flags.put("UZ", R.drawable.flag_uz);
        flags.put("VA", R.drawable.flag_va);
        flags.put("VC", R.drawable.flag_vc);
        flags.put("VE", R.drawable.flag_ve);
        flags.put("VG", R.drawable.flag_vg);
        flags.put("VI", R.drawable.flag_vi);
        flags.put("VN", R.drawable.flag_vn);
        flags.put("VU", R.drawable.flag_vu);
        flags.put("WF", R.drawable.flag_wf);
        flags.put("WS", R.drawable.flag_ws);
        flags.put("YE", R.drawable.flag_ye);
        // ZA is the target of both af and zu in LanguageCountryMap.
        flags.put("ZA", R.drawable.flag_za);
        flags.put("ZM", R.drawable.flag_zm);
        flags.put("ZW", R.drawable.flag_zw);

        // RH stands outside the alphabetical run above. HashMap ignores insertion order, so the
        // placement has no effect on lookup, but a reader scanning from A to Z will not find it in
        // sequence.
        flags.put("RH", R.drawable.flag_rh);

        // The HashMap is returned as it is, so the caller owns it and may change it. A later put
        // with a key already present replaces that value rather than adding a second entry, so
        // editing this list should not repeat a code.
        return flags;
    }
}
