package com.example.treef;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int alarmcont = 2131165304;
        public static final int back = 2131165307;
        public static final int chasok = 2131165316;
        public static final int chasrecv = 2131165317;
        public static final int check_off = 2131165318;
        public static final int check_on = 2131165319;
        public static final int close = 2131165320;
        public static final int cnclrecv = 2131165321;
        public static final int contmenu = 2131165322;
        public static final int contok = 2131165323;
        public static final int delete = 2131165324;
        public static final int deletemsg = 2131165325;
        public static final int down = 2131165331;
        public static final int endmsg = 2131165332;
        public static final int endsmenu = 2131165333;
        public static final int endsok = 2131165334;
        public static final int eosbs = 2131165335;
        public static final int findglass = 2131165336;
        public static final int fontsize = 2131165337;
        public static final int help = 2131165338;
        public static final int ic_launcher = 2131165343;
        public static final int ic_launcher_background = 2131165344;
        public static final int ic_launcher_foreground = 2131165345;
        public static final int ic_launcher_round = 2131165346;
        public static final int icon = 2131165355;
        public static final int madd = 2131165367;
        public static final int mainbotm = 2131165368;
        public static final int mainhead = 2131165369;
        public static final int memomenu = 2131165380;
        public static final int msgsmenu = 2131165381;
        public static final int msgsok = 2131165382;
        public static final int msgsrecv = 2131165383;
        public static final int msgssend = 2131165384;
        public static final int msgsview = 2131165385;
        public static final int msndok = 2131165386;
        public static final int newrecv = 2131165425;
        public static final int next = 2131165426;
        public static final int notydo = 2131165439;
        public static final int notyok = 2131165440;
        public static final int oendmenu = 2131165441;
        public static final int oendok = 2131165442;
        public static final int oendview = 2131165443;
        public static final int ordeview = 2131165444;
        public static final int pickdo = 2131165445;
        public static final int pickok = 2131165446;
        public static final int prev = 2131165447;
        public static final int radio_off = 2131165448;
        public static final int radio_on = 2131165449;
        public static final int recvmenu = 2131165450;
        public static final int rtrnok = 2131165451;
        public static final int save = 2131165452;
        public static final int saveback = 2131165453;
        public static final int savemsg = 2131165454;
        public static final int senddo = 2131165455;
        public static final int sendmenu = 2131165456;
        public static final int sendok = 2131165457;
        public static final int signexit = 2131165458;
        public static final int signok = 2131165459;
        public static final int speaker = 2131165460;
        public static final int strnok = 2131165461;
        public static final int treefrog = 2131165465;
        public static final int trnsmenu = 2131165466;
        public static final int update = 2131165467;
        public static final int updtbar = 2131165468;
        public static final int updtbrnk = 2131165469;
        public static final int updtrecv = 2131165470;
        public static final int workmenu = 2131165471;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int first_fragment_label = 2131820589;
        public static final int hello_first_fragment = 2131820590;
        public static final int hello_second_fragment = 2131820591;
        public static final int next = 2131820696;
        public static final int previous = 2131820702;
        public static final int second_fragment_label = 2131820707;
        public static final int title_activity_tref_cash = 2131820711;
        public static final int title_activity_tref_cont = 2131820712;
        public static final int title_activity_tref_note = 2131820713;
        public static final int title_activity_tref_note_edit = 2131820714;
        public static final int title_activity_tref_send = 2131820715;
        public static final int title_activity_tref_summ = 2131820716;
        public static final int title_activity_tref_trcv = 2131820717;
        public static final int title_activity_tref_trns = 2131820718;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Treef = 2131886696;
        public static final int Theme_Treef_AppBarOverlay = 2131886697;
        public static final int Theme_Treef_NoActionBar = 2131886698;
        public static final int Theme_Treef_PopupOverlay = 2131886699;

        private style() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034839;
        public static final int purple_500 = 2131034840;
        public static final int purple_700 = 2131034841;
        public static final int teal_200 = 2131034854;
        public static final int teal_700 = 2131034855;
        public static final int white = 2131034858;

        private color() {
        }
    }

    public static final class id {
        public static final int ButnExit = 2131230723;
        public static final int ButnOk = 2131230724;
        public static final int First2Fragment = 2131230727;
        public static final int First3Fragment = 2131230728;
        public static final int First4Fragment = 2131230729;
        public static final int First5Fragment = 2131230730;
        public static final int First6Fragment = 2131230731;
        public static final int First7Fragment = 2131230732;
        public static final int First8Fragment = 2131230733;
        public static final int FirstFragment = 2131230734;
        public static final int Kw_date = 2131230735;
        public static final int Kw_titl = 2131230736;
        public static final int KwrdLayout = 2131230737;
        public static final int Ms_send = 2131230739;
        public static final int Ms_stor = 2131230740;
        public static final int Ms_time = 2131230741;
        public static final int NoteStor = 2131230743;
        public static final int Second2Fragment = 2131230749;
        public static final int Second3Fragment = 2131230750;
        public static final int Second4Fragment = 2131230751;
        public static final int Second5Fragment = 2131230752;
        public static final int Second6Fragment = 2131230753;
        public static final int Second7Fragment = 2131230754;
        public static final int Second8Fragment = 2131230755;
        public static final int SecondFragment = 2131230756;
        public static final int action_First2Fragment_to_Second2Fragment = 2131230796;
        public static final int action_First3Fragment_to_Second3Fragment = 2131230797;
        public static final int action_First4Fragment_to_Second4Fragment = 2131230798;
        public static final int action_First5Fragment_to_Second5Fragment = 2131230799;
        public static final int action_First6Fragment_to_Second6Fragment = 2131230800;
        public static final int action_First7Fragment_to_Second7Fragment = 2131230801;
        public static final int action_First8Fragment_to_Second8Fragment = 2131230802;
        public static final int action_FirstFragment_to_SecondFragment = 2131230803;
        public static final int action_Second2Fragment_to_First2Fragment = 2131230804;
        public static final int action_Second3Fragment_to_First3Fragment = 2131230805;
        public static final int action_Second4Fragment_to_First4Fragment = 2131230806;
        public static final int action_Second5Fragment_to_First5Fragment = 2131230807;
        public static final int action_Second6Fragment_to_First6Fragment = 2131230808;
        public static final int action_Second7Fragment_to_First7Fragment = 2131230809;
        public static final int action_Second8Fragment_to_First8Fragment = 2131230810;
        public static final int action_SecondFragment_to_FirstFragment = 2131230811;
        public static final int bivrCheck = 2131230854;
        public static final int bivrLayout = 2131230855;
        public static final int bivrSubj = 2131230856;
        public static final int botmImage = 2131230858;
        public static final int brnkText = 2131230864;
        public static final int button_first = 2131230866;
        public static final int button_second = 2131230867;
        public static final int cashLay = 2131230872;
        public static final int cashText = 2131230873;
        public static final int cashTitle = 2131230874;
        public static final int closeImage = 2131230891;
        public static final int contImage = 2131230897;
        public static final int countSubj = 2131230905;
        public static final int dateLay = 2131230912;
        public static final int dateLayout = 2131230913;
        public static final int dateSubj = 2131230914;
        public static final int dateText = 2131230915;
        public static final int diviTitle = 2131230936;
        public static final int fab = 2131230961;
        public static final int fbshpLayout = 2131230963;
        public static final int fdnImage = 2131230964;
        public static final int fdnLayout = 2131230965;
        public static final int fntLine = 2131230978;
        public static final int fontText = 2131230979;
        public static final int fontsize = 2131230980;
        public static final int fromBshp = 2131230983;
        public static final int fromLay = 2131230984;
        public static final int fromShop = 2131230985;
        public static final int fromTele = 2131230986;
        public static final int fromText = 2131230987;
        public static final int fromTitle = 2131230988;
        public static final int fsizeLayout = 2131230990;
        public static final int ftelLayout = 2131230991;
        public static final int fupImage = 2131230993;
        public static final int fupLayout = 2131230994;
        public static final int headImage = 2131231003;
        public static final int keyText = 2131231026;
        public static final int keyTitle = 2131231027;
        public static final int lineCheck = 2131231035;
        public static final int lineLayout = 2131231036;
        public static final int lineText = 2131231037;
        public static final int lineTitle = 2131231038;
        public static final int listLayout = 2131231040;
        public static final int mainLay = 2131231046;
        public static final int msgsImage = 2131231082;
        public static final int msgsNoty = 2131231083;
        public static final int msgsSend = 2131231084;
        public static final int msgsText = 2131231085;
        public static final int msgsTitle = 2131231086;
        public static final int msgslist = 2131231087;
        public static final int msndImage = 2131231088;
        public static final int nameTitle = 2131231113;
        public static final int nameValue = 2131231114;
        public static final int nav_graph = 2131231116;
        public static final int nav_graph2 = 2131231117;
        public static final int nav_graph3 = 2131231118;
        public static final int nav_graph4 = 2131231119;
        public static final int nav_graph5 = 2131231120;
        public static final int nav_graph6 = 2131231121;
        public static final int nav_graph7 = 2131231122;
        public static final int nav_graph8 = 2131231123;
        public static final int nav_host_fragment_content_tref_cash = 2131231125;
        public static final int nav_host_fragment_content_tref_cont = 2131231126;
        public static final int nav_host_fragment_content_tref_note = 2131231127;
        public static final int nav_host_fragment_content_tref_note_edit = 2131231128;
        public static final int nav_host_fragment_content_tref_send = 2131231129;
        public static final int nav_host_fragment_content_tref_summ = 2131231130;
        public static final int nav_host_fragment_content_tref_trcv = 2131231131;
        public static final int nav_host_fragment_content_tref_trns = 2131231132;
        public static final int nextCheck = 2131231143;
        public static final int nextLayout = 2131231144;
        public static final int nextSubj = 2131231145;
        public static final int noText = 2131231148;
        public static final int notyImage = 2131231155;
        public static final int oneCheck = 2131231159;
        public static final int oneLayout = 2131231160;
        public static final int oneSubj = 2131231161;
        public static final int openCheck = 2131231162;
        public static final int openLayout = 2131231163;
        public static final int openSubj = 2131231164;
        public static final int popBtn = 2131231180;
        public static final int popBtnL = 2131231181;
        public static final int popCancel = 2131231182;
        public static final int popImg = 2131231183;
        public static final int popNo = 2131231184;
        public static final int popYes = 2131231185;
        public static final int pricText = 2131231189;
        public static final int pricTitle = 2131231190;
        public static final int recvImage = 2131231196;
        public static final int recvLay = 2131231197;
        public static final int recvName = 2131231198;
        public static final int recvText = 2131231199;
        public static final int recvTitle = 2131231200;
        public static final int recvValue = 2131231201;
        public static final int savebtn1 = 2131231212;
        public static final int savebtn2 = 2131231213;
        public static final int saveclose = 2131231214;
        public static final int savehelp = 2131231215;
        public static final int sendImage = 2131231251;
        public static final int sendLay = 2131231252;
        public static final int sendLayout = 2131231253;
        public static final int sendSw = 2131231254;
        public static final int sendTitle = 2131231255;
        public static final int sendValue = 2131231256;
        public static final int shopLay = 2131231259;
        public static final int shopText = 2131231260;
        public static final int signLay = 2131231265;
        public static final int soundLayout = 2131231276;
        public static final int speaker = 2131231279;
        public static final int statText = 2131231295;
        public static final int storLayout = 2131231299;
        public static final int storText = 2131231300;
        public static final int storTitle = 2131231301;
        public static final int strtTitle = 2131231303;
        public static final int subjLay = 2131231304;
        public static final int subjLayout = 2131231305;
        public static final int summList = 2131231308;
        public static final int teleNo = 2131231324;
        public static final int textview_first = 2131231341;
        public static final int textview_second = 2131231342;
        public static final int threeCheck = 2131231343;
        public static final int threeLayout = 2131231344;
        public static final int threeSubj = 2131231345;
        public static final int timeCheck = 2131231347;
        public static final int timeLayout = 2131231348;
        public static final int timeText = 2131231349;
        public static final int titleImage = 2131231352;
        public static final int titleLayout = 2131231353;
        public static final int toBshp = 2131231355;
        public static final int toLayout = 2131231356;
        public static final int toShop = 2131231357;
        public static final int toTele = 2131231358;
        public static final int toText = 2131231359;
        public static final int toTitle = 2131231360;
        public static final int toolbar = 2131231362;
        public static final int totelLayout = 2131231365;
        public static final int trnsImage = 2131231375;
        public static final int ttelLayout = 2131231376;
        public static final int twoCheck = 2131231377;
        public static final int twoLayout = 2131231378;
        public static final int twoSubj = 2131231379;
        public static final int updtImage = 2131231384;
        public static final int userLay = 2131231386;
        public static final int userName = 2131231387;
        public static final int vdnImage = 2131231388;
        public static final int vdnLayout = 2131231389;
        public static final int viewCheck = 2131231391;
        public static final int viewLay = 2131231392;
        public static final int viewLayout = 2131231393;
        public static final int viewSubj = 2131231394;
        public static final int volLine = 2131231403;
        public static final int volText = 2131231404;
        public static final int vupImage = 2131231405;
        public static final int vupLayout = 2131231406;
        public static final int workImage = 2131231411;
        public static final int workList = 2131231412;
        public static final int worktitle = 2131231413;
        public static final int zeroCheck = 2131231419;
        public static final int zeroLayout = 2131231420;
        public static final int zeroSubj = 2131231421;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_build_data = 2131427356;
        public static final int alarmview = 2131427357;
        public static final int changetele = 2131427358;
        public static final int content_tref_cash = 2131427359;
        public static final int content_tref_cont = 2131427360;
        public static final int content_tref_note = 2131427361;
        public static final int content_tref_note_edit = 2131427362;
        public static final int content_tref_send = 2131427363;
        public static final int content_tref_summ = 2131427364;
        public static final int content_tref_trcv = 2131427365;
        public static final int content_tref_trns = 2131427366;
        public static final int fragment_first = 2131427383;
        public static final int fragment_first2 = 2131427384;
        public static final int fragment_first3 = 2131427385;
        public static final int fragment_first4 = 2131427386;
        public static final int fragment_first5 = 2131427387;
        public static final int fragment_first6 = 2131427388;
        public static final int fragment_first7 = 2131427389;
        public static final int fragment_first8 = 2131427390;
        public static final int fragment_second = 2131427391;
        public static final int fragment_second2 = 2131427392;
        public static final int fragment_second3 = 2131427393;
        public static final int fragment_second4 = 2131427394;
        public static final int fragment_second5 = 2131427395;
        public static final int fragment_second6 = 2131427396;
        public static final int fragment_second7 = 2131427397;
        public static final int fragment_second8 = 2131427398;
        public static final int msgsview = 2131427418;
        public static final int note_find = 2131427451;
        public static final int orderview = 2131427458;
        public static final int popview1 = 2131427459;
        public static final int popview2 = 2131427460;
        public static final int popview3 = 2131427461;
        public static final int recvlist = 2131427462;
        public static final int top_save = 2131427467;
        public static final int tref_cash = 2131427468;
        public static final int tref_cont = 2131427469;
        public static final int tref_main = 2131427470;
        public static final int tref_note = 2131427471;
        public static final int tref_note_edit = 2131427472;
        public static final int tref_send = 2131427473;
        public static final int tref_summ = 2131427474;
        public static final int tref_tlst = 2131427475;
        public static final int tref_trcv = 2131427476;
        public static final int tref_trns = 2131427477;
        public static final int trefrecv = 2131427478;
        public static final int trefsign = 2131427479;
        public static final int trns_summ = 2131427480;
        public static final int worklist = 2131427481;
        public static final int worksumm = 2131427482;

        private layout() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131623936;
        public static final int nav_graph2 = 2131623937;
        public static final int nav_graph3 = 2131623938;
        public static final int nav_graph4 = 2131623939;
        public static final int nav_graph5 = 2131623940;
        public static final int nav_graph6 = 2131623941;
        public static final int nav_graph7 = 2131623942;
        public static final int nav_graph8 = 2131623943;

        private navigation() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int bell1 = 2131755008;
        public static final int bell2 = 2131755009;
        public static final int bell3 = 2131755010;
        public static final int bell4 = 2131755011;
        public static final int bell5 = 2131755012;
        public static final int bell6 = 2131755013;
        public static final int bell7 = 2131755014;
        public static final int bell8 = 2131755015;
        public static final int bell9 = 2131755016;

        private raw() {
        }
    }
}
