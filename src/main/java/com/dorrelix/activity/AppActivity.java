package com.dorrelix.activity;

import com.dorrelix.activity.lc.L2Register;

/**
 * 应用的Activity基类 层级: la(LAABase...LAIAnimation) -> lb(LAJIntent...LAMToast) -> lc(L1Login, L2Register)
 */
public class AppActivity extends L2Register {

}
