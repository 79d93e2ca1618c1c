/*
 * Gives business code, through one interface, the values it reads from its host: the Application,
 * an int build version, two URLs, a long run of string settings with letter names, and an int
 * default channel id. The implementation supplies every value. Nothing here fixes their format or
 * says whether they may be null or empty.
 */
package com.syvetor.business.router.app;

import android.app.Application;

/**
 * What the app module hands to the business modules: its Application and its build settings.
 */
public interface AppServiceDelegate {

    Application getApplication();

    int getBuildVersion();

    String getBaseUrl();

    String getRegionUrl();

    String getConfigB();
    String getConfigC();
    String getConfigD();
    String getConfigE();
    String getConfigF();
    String getConfigG();
    String getConfigH();
    String getConfigI();
    String getConfigJ();
    String getConfigK();
    String getConfigL();
    String getConfigM();
    String getConfigN();
    String getConfigO();
    String getConfigP();
    String getConfigX();
    String getConfigY();
    String getConfigZ();
    String getConfigBB();
    String getConfigCC();
    String getConfigDD();
    String getConfigEE();
    String getConfigFF();
    String getConfigGG();
    String getConfigHH();
    String getConfigII();
    String getConfigJJ();
    String getConfigKK();
    String getConfigLL();
    String getConfigMM();
    String getConfigNN();
    /**
     * The only int among the lettered settings; every other getter in that run returns a String.
     */
    int getDefaultChannelId();
    String getConfigPP();
    String getConfigQQ();
    String getConfigRR();
    String getConfigTT();
    String getConfigUU();
    String getConfigVV();
    String getConfigWW();
    String getConfigXX();
    String getConfigYY();
    String getConfigZZ();
    String getConfigAAA();
    String getConfigABB();
    String getConfigACC();
    String getConfigADD();
    String getConfigAEE();
    String getConfigAFF();
    String getConfigAGG();
    String getConfigAHH();
    String getConfigAII();
}
