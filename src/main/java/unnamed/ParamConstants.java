package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ParamConstants {


    public static final String configQ = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configU = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configV = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configW = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configAA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configSS = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final int buildVersion = RouterServiceManager.getInstance().getAppServiceDelegate().getBuildVersion();

    public static final String configB = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigB();
    public static final String configC = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigC();
    public static final String configD = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigD();
    public static final String configE = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigE();
    public static final String configF = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigF();
    public static final String configG = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigG();
    public static final String configH = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigH();
    public static final String configI = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigI();
    public static final String configJ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigJ();
    public static final String configK = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigK();
    public static final String configL = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigL();
    public static final String configM = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigM();
    public static final String configN = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigN();
    public static final String configO = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigO();
    public static final String configP = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigP();
    public static final String configX = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigX();
    public static final String configY = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigY();
    public static final String configZ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigZ();
    public static final String configBB = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigBB();
    public static final String configCC = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigCC();
    public static final String configDD = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigDD();
    public static final String configEE = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigEE();
    public static final String configFF = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigFF();
    public static final String configGG = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigGG();
    public static final String configHH = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigHH();
    public static final String configII = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigII();
    public static final String configJJ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigJJ();
    public static final String configKK = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigKK();
    public static final String configLL = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigLL();
    public static final String configMM = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigMM();
    public static final String configNN = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigNN();
    public static final int defaultChannelId = RouterServiceManager.getInstance().getAppServiceDelegate().getDefaultChannelId();
    public static final String configPP = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigPP();
    public static final String configQQ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigQQ();
    public static final String configRR = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigRR();
    public static final String configTT = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigTT();
    public static final String configUU = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigUU();
    public static final String configVV = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigVV();
    public static final String configWW = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigWW();
    public static final String configXX = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigXX();
    public static final String configYY = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigYY();
    public static final String configZZ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigZZ();
    public static final String configAAA = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAAA();
    public static final String configABB = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigABB();
    public static final String configACC = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigACC();
    public static final String configADD = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigADD();
    public static final String configAEE = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAEE();
    public static final String configAFF = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAFF();
    public static final String configAGG = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAGG();
    public static final String configAHH = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAHH();
    public static final String configAII = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAII();


}
