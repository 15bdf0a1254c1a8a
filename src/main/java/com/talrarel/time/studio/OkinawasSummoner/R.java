package com.talrarel.time.studio.OkinawasSummoner;

public final class R
{
    public static final class attr
    {
    }
    public static final class drawable
    {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id
    {
        public static final int RootLayout=0x7f070000;
        public static final int menu_settings=0x7f070001;
    }
    public static final class layout
    {
        public static final int main=0x7f030000;
    }
    public static final class menu
    {
        public static final int activity_main=0x7f060000;
    }
    public static final class string
    {
        public static final int app_id=0x7f040004;
        public static final int app_name=0x7f040031;
        public static final int gamehelper_app_misconfigured=0x7f040001;
        public static final int gamehelper_license_failed=0x7f040002;
        public static final int gamehelper_sign_in_failed=0x7f040000;
        public static final int gamehelper_unknown_error=0x7f040003;
        public static final int okinawas_summoner_coin_001=0x7f040005;
        public static final int okinawas_summoner_coin_002=0x7f040006;
        public static final int okinawas_summoner_coin_003=0x7f040007;
        public static final int okinawas_summoner_coin_004=0x7f040008;
        public static final int okinawas_summoner_coin_005=0x7f040009;
        public static final int okinawas_summoner_gadget_001=0x7f04002c;
        public static final int okinawas_summoner_gadget_002=0x7f04002d;
        public static final int okinawas_summoner_gadget_003=0x7f04002e;
        public static final int okinawas_summoner_gadget_004=0x7f04002f;
        public static final int okinawas_summoner_gadget_all=0x7f040030;
        public static final int okinawas_summoner_party_001=0x7f04001d;
        public static final int okinawas_summoner_party_002=0x7f04001e;
        public static final int okinawas_summoner_party_003=0x7f04001f;
        public static final int okinawas_summoner_party_004=0x7f040020;
        public static final int okinawas_summoner_party_005=0x7f040021;
        public static final int okinawas_summoner_party_006=0x7f040022;
        public static final int okinawas_summoner_party_007=0x7f040023;
        public static final int okinawas_summoner_party_008=0x7f040024;
        public static final int okinawas_summoner_party_009=0x7f040025;
        public static final int okinawas_summoner_party_010=0x7f040026;
        public static final int okinawas_summoner_party_011=0x7f040027;
        public static final int okinawas_summoner_party_012=0x7f040028;
        public static final int okinawas_summoner_party_013=0x7f040029;
        public static final int okinawas_summoner_party_014=0x7f04002a;
        public static final int okinawas_summoner_party_all=0x7f04002b;
        public static final int okinawas_summoner_player_001=0x7f040011;
        public static final int okinawas_summoner_player_002=0x7f040012;
        public static final int okinawas_summoner_player_003=0x7f040013;
        public static final int okinawas_summoner_player_all=0x7f040014;
        public static final int okinawas_summoner_specialarts_001=0x7f040015;
        public static final int okinawas_summoner_specialarts_002=0x7f040016;
        public static final int okinawas_summoner_specialarts_003=0x7f040017;
        public static final int okinawas_summoner_specialarts_004=0x7f040018;
        public static final int okinawas_summoner_specialarts_005=0x7f040019;
        public static final int okinawas_summoner_specialarts_006=0x7f04001a;
        public static final int okinawas_summoner_specialarts_007=0x7f04001b;
        public static final int okinawas_summoner_specialarts_all=0x7f04001c;
        public static final int okinawas_summoner_stage_001=0x7f04000a;
        public static final int okinawas_summoner_stage_002=0x7f04000b;
        public static final int okinawas_summoner_stage_003=0x7f04000c;
        public static final int okinawas_summoner_stage_004=0x7f04000d;
        public static final int okinawas_summoner_stage_005=0x7f04000e;
        public static final int okinawas_summoner_stage_006=0x7f04000f;
        public static final int okinawas_summoner_stage_special=0x7f040010;
    }
    public static final class style
    {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
