/*
 * Holds a table of named int constants and no behaviour. Each field is static final and set from a
 * literal, so it is a compile-time constant that javac copies into every class that reads it. A
 * changed value therefore reaches only code that is compiled again, and any of these constants can
 * serve as a switch case label. The names form blocks by suffix (none, then 0 to 7), each with an
 * uppercase run and a lowercase run. Every block ascends strictly, and in value order the blocks
 * never overlap, with lowercase before uppercase wherever a suffix has both, so no two constants
 * share a value.
 */
package app.resources;

/**
 * Names such as ResourceLowerA also appear in ResourceIdsA and ResourceIdsC with other values.
 * Static imports that bring in the same name from two of these classes make an unqualified use of
 * that name a compile error, so qualify it with the class name. Every value here lies strictly
 * between those of ResourceIdsA (at most 2131231189) and ResourceIdsC (at least 2131886656), so a
 * value from any of the three classes points back to exactly one class.
 */
public final class ResourceIdsB {
	/**
	 * Uppercase block with suffix 0, rising from 2131427595 to 2131427803. It is declared first
	 * but is not the lowest block in value, because the lowercase suffix-0 block and both
	 * unsuffixed blocks lie below it. Declaration order in this class is not numeric order.
	 */
	public static final int ResourceA0 = 2131427595;
	public static final int ResourceB0 = 2131427596;
	public static final int ResourceC0 = 2131427597;
	public static final int ResourceD0 = 2131427598;
	/**
	 * Values jump from ResourceD0 = 2131427598 to ResourceE0 = 2131427613, so neighbouring letters
	 * are not neighbouring numbers. One constant can never be derived from another by adding an
	 * offset.
	 */
	public static final int ResourceE0 = 2131427613;
	public static final int ResourceF0 = 2131427614;
	public static final int ResourceG0 = 2131427643;
	public static final int ResourceH0 = 2131427644;
	public static final int ResourceI0 = 2131427645;
	public static final int ResourceJ0 = 2131427646;
	public static final int ResourceK0 = 2131427647;
	public static final int ResourceL0 = 2131427648;
	public static final int ResourceM0 = 2131427649;
	public static final int ResourceN0 = 2131427764;
	public static final int ResourceO0 = 2131427765;
	public static final int ResourceP0 = 2131427766;
	public static final int ResourceQ0 = 2131427767;
	public static final int ResourceR0 = 2131427768;
	public static final int ResourceS0 = 2131427769;
	public static final int ResourceT0 = 2131427770;
	public static final int ResourceU0 = 2131427771;
	public static final int ResourceV0 = 2131427772;
	public static final int ResourceW0 = 2131427773;
	public static final int ResourceX0 = 2131427774;
	public static final int ResourceY0 = 2131427802;
	public static final int ResourceZ0 = 2131427803;
	/**
	 * Lowercase block with suffix 0, ascending from 2131427519 to 2131427594. Its bottom value is
	 * one above ResourceZ (2131427518 + 1 = 2131427519), and its top value is one below ResourceA0
	 * (2131427594 + 1 = 2131427595). It therefore fills the space exactly between the unsuffixed
	 * uppercase block and the uppercase suffix-0 block.
	 */
	public static final int ResourceLowerA0 = 2131427519;
	public static final int ResourceLowerB0 = 2131427521;
	public static final int ResourceLowerC0 = 2131427522;
	public static final int ResourceLowerD0 = 2131427523;
	public static final int ResourceLowerE0 = 2131427524;
	public static final int ResourceLowerF0 = 2131427525;
	public static final int ResourceLowerG0 = 2131427536;
	public static final int ResourceLowerH0 = 2131427568;
	public static final int ResourceLowerI0 = 2131427569;
	public static final int ResourceLowerJ0 = 2131427570;
	public static final int ResourceLowerK0 = 2131427571;
	public static final int ResourceLowerL0 = 2131427572;
	public static final int ResourceLowerM0 = 2131427573;
	public static final int ResourceLowerN0 = 2131427574;
	public static final int ResourceLowerO0 = 2131427575;
	public static final int ResourceLowerP0 = 2131427576;
	public static final int ResourceLowerQ0 = 2131427577;
	public static final int ResourceLowerR0 = 2131427578;
	public static final int ResourceLowerS0 = 2131427579;
	public static final int ResourceLowerT0 = 2131427580;
	/**
	 * ResourceLowerT0 = 2131427580 is followed by ResourceLowerU0 = 2131427583, and no constant in
	 * this class takes either of the two values in between.
	 */
	public static final int ResourceLowerU0 = 2131427583;
	public static final int ResourceLowerV0 = 2131427584;
	public static final int ResourceLowerW0 = 2131427585;
	public static final int ResourceLowerX0 = 2131427586;
	public static final int ResourceLowerY0 = 2131427587;
	public static final int ResourceLowerZ0 = 2131427594;
	/**
	 * Unsuffixed uppercase block, ascending from 2131427460 to 2131427518, with gaps such as
	 * ResourceL = 2131427477 followed by ResourceM = 2131427500. It starts one above
	 * ResourceLowerZ = 2131427459.
	 */
	public static final int ResourceA = 2131427460;
	public static final int ResourceB = 2131427461;
	public static final int ResourceC = 2131427463;
	public static final int ResourceD = 2131427467;
	public static final int ResourceE = 2131427468;
	public static final int ResourceF = 2131427470;
	public static final int ResourceG = 2131427472;
	public static final int ResourceH = 2131427473;
	public static final int ResourceI = 2131427474;
	public static final int ResourceJ = 2131427475;
	public static final int ResourceK = 2131427476;
	public static final int ResourceL = 2131427477;
	public static final int ResourceM = 2131427500;
	public static final int ResourceN = 2131427501;
	public static final int ResourceO = 2131427502;
	public static final int ResourceP = 2131427503;
	public static final int ResourceQ = 2131427508;
	public static final int ResourceR = 2131427509;
	public static final int ResourceS = 2131427510;
	public static final int ResourceT = 2131427511;
	public static final int ResourceU = 2131427512;
	public static final int ResourceV = 2131427513;
	public static final int ResourceW = 2131427514;
	public static final int ResourceX = 2131427515;
	public static final int ResourceY = 2131427516;
	public static final int ResourceZ = 2131427518;
	/**
	 * Unsuffixed lowercase block, which holds the lowest values in the class. ResourceLowerA
	 * through ResourceLowerX run without gaps from 2131427347 to 2131427370 (2131427347 + 23 =
	 * 2131427370 for the 24 letters a to x). ResourceLowerY then jumps to 2131427458.
	 */
	public static final int ResourceLowerA = 2131427347;
	public static final int ResourceLowerB = 2131427348;
	public static final int ResourceLowerC = 2131427349;
	public static final int ResourceLowerD = 2131427350;
	public static final int ResourceLowerE = 2131427351;
	public static final int ResourceLowerF = 2131427352;
	public static final int ResourceLowerG = 2131427353;
	public static final int ResourceLowerH = 2131427354;
	public static final int ResourceLowerI = 2131427355;
	public static final int ResourceLowerJ = 2131427356;
	public static final int ResourceLowerK = 2131427357;
	public static final int ResourceLowerL = 2131427358;
	public static final int ResourceLowerM = 2131427359;
	public static final int ResourceLowerN = 2131427360;
	public static final int ResourceLowerO = 2131427361;
	public static final int ResourceLowerP = 2131427362;
	public static final int ResourceLowerQ = 2131427363;
	public static final int ResourceLowerR = 2131427364;
	public static final int ResourceLowerS = 2131427365;
	public static final int ResourceLowerT = 2131427366;
	public static final int ResourceLowerU = 2131427367;
	public static final int ResourceLowerV = 2131427368;
	public static final int ResourceLowerW = 2131427369;
	public static final int ResourceLowerX = 2131427370;
	public static final int ResourceLowerY = 2131427458;
	public static final int ResourceLowerZ = 2131427459;
	
	/**
	 * Uppercase block with suffix 1, ascending from 2131428008 to 2131428072. Its bottom value
	 * sits 103 above ResourceLowerZ1 = 2131427905, and its top value is one below ResourceLowerA2
	 * = 2131428073.
	 */
	public static final int ResourceA1 = 2131428008;
	public static final int ResourceB1 = 2131428009;
	public static final int ResourceC1 = 2131428010;
	public static final int ResourceD1 = 2131428011;
	public static final int ResourceE1 = 2131428023;
	public static final int ResourceF1 = 2131428024;
	public static final int ResourceG1 = 2131428041;
	public static final int ResourceH1 = 2131428042;
	public static final int ResourceI1 = 2131428043;
	public static final int ResourceJ1 = 2131428044;
	public static final int ResourceK1 = 2131428045;
	public static final int ResourceL1 = 2131428046;
	public static final int ResourceM1 = 2131428047;
	public static final int ResourceN1 = 2131428048;
	public static final int ResourceO1 = 2131428049;
	public static final int ResourceP1 = 2131428050;
	public static final int ResourceQ1 = 2131428051;
	public static final int ResourceR1 = 2131428063;
	public static final int ResourceS1 = 2131428065;
	public static final int ResourceT1 = 2131428066;
	public static final int ResourceU1 = 2131428067;
	public static final int ResourceV1 = 2131428068;
	public static final int ResourceW1 = 2131428069;
	public static final int ResourceX1 = 2131428070;
	public static final int ResourceY1 = 2131428071;
	public static final int ResourceZ1 = 2131428072;
	/**
	 * Lowercase block with suffix 1, ascending from 2131427804 to 2131427905. ResourceLowerA1 is
	 * one above ResourceZ0 = 2131427803, so in value order this block follows straight on from the
	 * uppercase suffix-0 block. The uppercase suffix-1 block is still declared before it.
	 */
	public static final int ResourceLowerA1 = 2131427804;
	public static final int ResourceLowerB1 = 2131427805;
	public static final int ResourceLowerC1 = 2131427806;
	public static final int ResourceLowerD1 = 2131427836;
	public static final int ResourceLowerE1 = 2131427865;
	public static final int ResourceLowerF1 = 2131427866;
	public static final int ResourceLowerG1 = 2131427867;
	public static final int ResourceLowerH1 = 2131427868;
	public static final int ResourceLowerI1 = 2131427869;
	public static final int ResourceLowerJ1 = 2131427870;
	public static final int ResourceLowerK1 = 2131427871;
	public static final int ResourceLowerL1 = 2131427872;
	public static final int ResourceLowerM1 = 2131427873;
	public static final int ResourceLowerN1 = 2131427874;
	public static final int ResourceLowerO1 = 2131427875;
	public static final int ResourceLowerP1 = 2131427876;
	public static final int ResourceLowerQ1 = 2131427877;
	public static final int ResourceLowerR1 = 2131427878;
	public static final int ResourceLowerS1 = 2131427879;
	public static final int ResourceLowerT1 = 2131427880;
	public static final int ResourceLowerU1 = 2131427884;
	public static final int ResourceLowerV1 = 2131427885;
	public static final int ResourceLowerW1 = 2131427902;
	public static final int ResourceLowerX1 = 2131427903;
	public static final int ResourceLowerY1 = 2131427904;
	public static final int ResourceLowerZ1 = 2131427905;
	
	/**
	 * Uppercase block with suffix 2, ascending from 2131428262 to 2131428567, but sparse.
	 * ResourceK2 = 2131428455 and ResourceL2 = 2131428465 differ by 10, and ResourceL2 to
	 * ResourceM2 = 2131428549 is a step of 84.
	 */
	public static final int ResourceA2 = 2131428262;
	public static final int ResourceB2 = 2131428263;
	public static final int ResourceC2 = 2131428264;
	public static final int ResourceD2 = 2131428265;
	public static final int ResourceE2 = 2131428266;
	public static final int ResourceF2 = 2131428268;
	public static final int ResourceG2 = 2131428348;
	public static final int ResourceH2 = 2131428349;
	public static final int ResourceI2 = 2131428350;
	public static final int ResourceJ2 = 2131428351;
	public static final int ResourceK2 = 2131428455;
	public static final int ResourceL2 = 2131428465;
	public static final int ResourceM2 = 2131428549;
	public static final int ResourceN2 = 2131428551;
	public static final int ResourceO2 = 2131428553;
	public static final int ResourceP2 = 2131428554;
	public static final int ResourceQ2 = 2131428555;
	public static final int ResourceR2 = 2131428557;
	public static final int ResourceS2 = 2131428558;
	public static final int ResourceT2 = 2131428559;
	public static final int ResourceU2 = 2131428560;
	public static final int ResourceV2 = 2131428561;
	public static final int ResourceW2 = 2131428562;
	public static final int ResourceX2 = 2131428563;
	public static final int ResourceY2 = 2131428565;
	public static final int ResourceZ2 = 2131428567;
	/**
	 * Lowercase block with suffix 2, ascending from 2131428073 to 2131428261. ResourceLowerZ2 is
	 * one below ResourceA2 = 2131428262, so the two suffix-2 blocks meet without a gap.
	 */
	public static final int ResourceLowerA2 = 2131428073;
	public static final int ResourceLowerB2 = 2131428111;
	public static final int ResourceLowerC2 = 2131428112;
	public static final int ResourceLowerD2 = 2131428118;
	public static final int ResourceLowerE2 = 2131428129;
	public static final int ResourceLowerF2 = 2131428130;
	public static final int ResourceLowerG2 = 2131428131;
	public static final int ResourceLowerH2 = 2131428132;
	public static final int ResourceLowerI2 = 2131428133;
	public static final int ResourceLowerJ2 = 2131428134;
	public static final int ResourceLowerK2 = 2131428135;
	public static final int ResourceLowerL2 = 2131428136;
	public static final int ResourceLowerM2 = 2131428137;
	public static final int ResourceLowerN2 = 2131428138;
	public static final int ResourceLowerO2 = 2131428168;
	public static final int ResourceLowerP2 = 2131428169;
	public static final int ResourceLowerQ2 = 2131428170;
	public static final int ResourceLowerR2 = 2131428171;
	public static final int ResourceLowerS2 = 2131428226;
	public static final int ResourceLowerT2 = 2131428228;
	public static final int ResourceLowerU2 = 2131428229;
	public static final int ResourceLowerV2 = 2131428249;
	public static final int ResourceLowerW2 = 2131428250;
	public static final int ResourceLowerX2 = 2131428259;
	public static final int ResourceLowerY2 = 2131428260;
	public static final int ResourceLowerZ2 = 2131428261;
	
	/**
	 * Uppercase block with suffix 3, ascending from 2131428597 to 2131428654. It starts one above
	 * ResourceLowerZ3 = 2131428596.
	 */
	public static final int ResourceA3 = 2131428597;
	public static final int ResourceB3 = 2131428599;
	public static final int ResourceC3 = 2131428600;
	public static final int ResourceD3 = 2131428601;
	public static final int ResourceE3 = 2131428602;
	public static final int ResourceF3 = 2131428603;
	public static final int ResourceG3 = 2131428604;
	public static final int ResourceH3 = 2131428606;
	public static final int ResourceI3 = 2131428607;
	public static final int ResourceJ3 = 2131428608;
	public static final int ResourceK3 = 2131428609;
	public static final int ResourceL3 = 2131428610;
	public static final int ResourceM3 = 2131428611;
	public static final int ResourceN3 = 2131428613;
	public static final int ResourceO3 = 2131428630;
	public static final int ResourceP3 = 2131428631;
	public static final int ResourceQ3 = 2131428632;
	public static final int ResourceR3 = 2131428633;
	public static final int ResourceS3 = 2131428634;
	public static final int ResourceT3 = 2131428635;
	public static final int ResourceU3 = 2131428638;
	public static final int ResourceV3 = 2131428639;
	public static final int ResourceW3 = 2131428651;
	public static final int ResourceX3 = 2131428652;
	public static final int ResourceY3 = 2131428653;
	public static final int ResourceZ3 = 2131428654;
	/**
	 * Lowercase block with suffix 3, ascending from 2131428568 to 2131428596. It starts one above
	 * ResourceZ2 = 2131428567.
	 */
	public static final int ResourceLowerA3 = 2131428568;
	public static final int ResourceLowerB3 = 2131428569;
	public static final int ResourceLowerC3 = 2131428571;
	public static final int ResourceLowerD3 = 2131428572;
	public static final int ResourceLowerE3 = 2131428573;
	public static final int ResourceLowerF3 =  2131428574;
	public static final int ResourceLowerG3 = 2131428575;
	public static final int ResourceLowerH3 = 2131428576;
	public static final int ResourceLowerI3 = 2131428577;
	public static final int ResourceLowerJ3 = 2131428578;
	public static final int ResourceLowerK3 = 2131428580;
	public static final int ResourceLowerL3 = 2131428581;
	public static final int ResourceLowerM3 = 2131428582;
	public static final int ResourceLowerN3 = 2131428583;
	public static final int ResourceLowerO3 = 2131428584;
	public static final int ResourceLowerP3 = 2131428585;
	public static final int ResourceLowerQ3 = 2131428586;
	public static final int ResourceLowerR3 = 2131428587;
	public static final int ResourceLowerS3 = 2131428588;
	public static final int ResourceLowerT3 = 2131428589;
	public static final int ResourceLowerU3 = 2131428590;
	public static final int ResourceLowerV3 = 2131428591;
	public static final int ResourceLowerW3 = 2131428592;
	public static final int ResourceLowerX3 = 2131428594;
	public static final int ResourceLowerY3 = 2131428595;
	public static final int ResourceLowerZ3 = 2131428596;
	
	
	/**
	 * Uppercase block with suffix 4, ascending from 2131428866 to 2131429010. It starts one above
	 * ResourceLowerZ4 = 2131428865, and its last value is 30 below ResourceLowerA5 = 2131429040.
	 */
	public static final int ResourceA4 = 2131428866;
	public static final int ResourceB4 = 2131428867;
	public static final int ResourceC4 = 2131428868;
	public static final int ResourceD4 = 2131428869;
	public static final int ResourceE4 = 2131428870;
	public static final int ResourceF4 = 2131428871;
	public static final int ResourceG4 = 2131428872;
	public static final int ResourceH4 = 2131428873;
	public static final int ResourceI4 = 2131428875;
	public static final int ResourceJ4 = 2131428879;
	public static final int ResourceK4 = 2131428887;
	public static final int ResourceL4 = 2131428889;
	public static final int ResourceM4 = 2131428899;
	public static final int ResourceN4 = 2131428900;
	public static final int ResourceO4 = 2131428929;
	public static final int ResourceP4 = 2131428931;
	public static final int ResourceQ4 = 2131428945;
	public static final int ResourceR4 = 2131428951;
	public static final int ResourceS4 = 2131428952;
	public static final int ResourceT4 = 2131428953;
	public static final int ResourceU4 = 2131428955;
	public static final int ResourceV4 = 2131428986;
	public static final int ResourceW4 = 2131428988;
	public static final int ResourceX4 = 2131428991;
	public static final int ResourceY4 = 2131429007;
	public static final int ResourceZ4 = 2131429010;
	/**
	 * Lowercase block with suffix 4, ascending from 2131428655 to 2131428865. It starts one above
	 * ResourceZ3 = 2131428654. Its runs are broken by wide gaps, such as ResourceLowerN4 =
	 * 2131428759 to ResourceLowerO4 = 2131428851, a step of 92.
	 */
	public static final int ResourceLowerA4 = 2131428655;
	public static final int ResourceLowerB4 = 2131428685;
	public static final int ResourceLowerC4 = 2131428686;
	public static final int ResourceLowerD4 = 2131428707;
	public static final int ResourceLowerE4 = 2131428708;
	public static final int ResourceLowerF4 = 2131428709;
	public static final int ResourceLowerG4 = 2131428710;
	public static final int ResourceLowerH4 = 2131428711;
	public static final int ResourceLowerI4 = 2131428712;
	public static final int ResourceLowerJ4 = 2131428713;
	public static final int ResourceLowerK4 = 2131428714;
	public static final int ResourceLowerL4 = 2131428757;
	public static final int ResourceLowerM4 = 2131428758;
	public static final int ResourceLowerN4 = 2131428759;
	public static final int ResourceLowerO4 = 2131428851;
	public static final int ResourceLowerP4 = 2131428852;
	public static final int ResourceLowerQ4 = 2131428853;
	public static final int ResourceLowerR4 = 2131428854;
	public static final int ResourceLowerS4 = 2131428855;
	public static final int ResourceLowerT4 = 2131428856;
	public static final int ResourceLowerU4 = 2131428857;
	public static final int ResourceLowerV4 = 2131428859;
	public static final int ResourceLowerW4 = 2131428861;
	public static final int ResourceLowerX4 = 2131428863;
	public static final int ResourceLowerY4 = 2131428864;
	public static final int ResourceLowerZ4 = 2131428865;
	
	/**
	 * Uppercase block with suffix 5, ascending from 2131429116 to 2131429146. ResourceA5 through
	 * ResourceP5 are 16 consecutive values (2131429116 + 15 = 2131429131), after which the steps
	 * widen to two or three.
	 */
	public static final int ResourceA5 = 2131429116;
	public static final int ResourceB5 = 2131429117;
	public static final int ResourceC5 = 2131429118;
	public static final int ResourceD5 = 2131429119;
	public static final int ResourceE5 = 2131429120;
	public static final int ResourceF5 = 2131429121;
	public static final int ResourceG5 = 2131429122;
	public static final int ResourceH5 = 2131429123;
	public static final int ResourceI5 = 2131429124;
	public static final int ResourceJ5 = 2131429125;
	public static final int ResourceK5 = 2131429126;
	public static final int ResourceL5 = 2131429127;
	public static final int ResourceM5 = 2131429128;
	public static final int ResourceN5 = 2131429129;
	public static final int ResourceO5 = 2131429130;
	public static final int ResourceP5 = 2131429131;
	public static final int ResourceQ5 = 2131429133;
	public static final int ResourceR5 = 2131429135;
	public static final int ResourceS5 = 2131429138;
	public static final int ResourceT5 = 2131429140;
	public static final int ResourceU5 = 2131429141;
	public static final int ResourceV5 = 2131429142;
	public static final int ResourceW5 = 2131429143;
	public static final int ResourceX5 = 2131429144;
	public static final int ResourceY5 = 2131429145;
	public static final int ResourceZ5 = 2131429146;
	/**
	 * Lowercase block with suffix 5, ascending from 2131429040 to 2131429115 and ending one below
	 * ResourceA5 = 2131429116. Its first value is 30 above ResourceZ4 = 2131429010. That step and
	 * the step of 103 between ResourceLowerZ1 and ResourceA1 are the only two places where blocks
	 * that are neighbours in value order do not meet at consecutive numbers.
	 */
	public static final int ResourceLowerA5 = 2131429040;
	public static final int ResourceLowerB5 = 2131429058;
	public static final int ResourceLowerC5 = 2131429059;
	public static final int ResourceLowerD5 = 2131429060;
	public static final int ResourceLowerE5 = 2131429093;
	public static final int ResourceLowerF5 = 2131429094;
	public static final int ResourceLowerG5 = 2131429095;
	public static final int ResourceLowerH5 = 2131429096;
	public static final int ResourceLowerI5 = 2131429097;
	public static final int ResourceLowerJ5 = 2131429098;
	public static final int ResourceLowerK5 = 2131429099;
	public static final int ResourceLowerL5 = 2131429100;
	public static final int ResourceLowerM5 = 2131429101;
	public static final int ResourceLowerN5 = 2131429102;
	public static final int ResourceLowerO5 = 2131429103;
	public static final int ResourceLowerP5 = 2131429104;
	public static final int ResourceLowerQ5 = 2131429105;
	public static final int ResourceLowerR5 = 2131429106;
	public static final int ResourceLowerS5 = 2131429107;
	public static final int ResourceLowerT5 = 2131429108;
	public static final int ResourceLowerU5 = 2131429110;
	public static final int ResourceLowerV5 = 2131429111;
	public static final int ResourceLowerW5 = 2131429112;
	public static final int ResourceLowerX5 = 2131429113;
	public static final int ResourceLowerY5 = 2131429114;
	public static final int ResourceLowerZ5 = 2131429115;
	
	/**
	 * Uppercase block with suffix 6, ascending from 2131429181 to 2131429208. ResourceA6 through
	 * ResourceW6 are 23 consecutive values (2131429181 + 22 = 2131429203). ResourceX6 = 2131429205
	 * and ResourceY6 = 2131429207 each skip one value, and ResourceZ6 follows directly.
	 */
	public static final int ResourceA6 = 2131429181;
	public static final int ResourceB6 = 2131429182;
	public static final int ResourceC6 = 2131429183;
	public static final int ResourceD6 = 2131429184;
	public static final int ResourceE6 = 2131429185;
	public static final int ResourceF6 = 2131429186;
	public static final int ResourceG6 = 2131429187;
	public static final int ResourceH6 = 2131429188;
	public static final int ResourceI6 = 2131429189;
	public static final int ResourceJ6 = 2131429190;
	public static final int ResourceK6 = 2131429191;
	public static final int ResourceL6 = 2131429192;
	public static final int ResourceM6 = 2131429193;
	public static final int ResourceN6 = 2131429194;
	public static final int ResourceO6 = 2131429195;
	public static final int ResourceP6 = 2131429196;
	public static final int ResourceQ6 = 2131429197;
	public static final int ResourceR6 = 2131429198;
	public static final int ResourceS6 = 2131429199;
	public static final int ResourceT6 = 2131429200;
	public static final int ResourceU6 = 2131429201;
	public static final int ResourceV6 = 2131429202;
	public static final int ResourceW6 = 2131429203;
	public static final int ResourceX6 = 2131429205;
	public static final int ResourceY6 = 2131429207;
	public static final int ResourceZ6 = 2131429208;
	/**
	 * Lowercase block with suffix 6, ascending from 2131429147 to 2131429180. It starts one above
	 * ResourceZ5 = 2131429146 and ends one below ResourceA6 = 2131429181.
	 */
	public static final int ResourceLowerA6 = 2131429147;
	public static final int ResourceLowerB6 = 2131429148;
	public static final int ResourceLowerC6 = 2131429149;
	public static final int ResourceLowerD6 = 2131429150;
	public static final int ResourceLowerE6 = 2131429151;
	public static final int ResourceLowerF6 = 2131429152;
	public static final int ResourceLowerG6 = 2131429153;
	public static final int ResourceLowerH6 = 2131429154;
	public static final int ResourceLowerI6 = 2131429155;
	public static final int ResourceLowerJ6 = 2131429156;
	public static final int ResourceLowerK6 = 2131429157;
	public static final int ResourceLowerL6 = 2131429158;
	public static final int ResourceLowerM6 = 2131429159;
	public static final int ResourceLowerN6 = 2131429160;
	public static final int ResourceLowerO6 = 2131429161;
	public static final int ResourceLowerP6 = 2131429162;
	public static final int ResourceLowerQ6 = 2131429163;
	public static final int ResourceLowerR6 = 2131429164;
	public static final int ResourceLowerS6 = 2131429165;
	public static final int ResourceLowerT6 = 2131429166;
	public static final int ResourceLowerU6 = 2131429167;
	public static final int ResourceLowerV6 = 2131429169;
	public static final int ResourceLowerW6 = 2131429170;
	public static final int ResourceLowerX6 = 2131429178;
	public static final int ResourceLowerY6 = 2131429179;
	public static final int ResourceLowerZ6 = 2131429180;
	
	/**
	 * Last block, lowercase suffix 7 only, with 15 constants from ResourceLowerA7 to
	 * ResourceLowerO7 and no uppercase partner. ResourceLowerA7 = 2131429209 is one above
	 * ResourceZ6 = 2131429208. ResourceLowerO7 = 2131429256 is the largest value in the class.
	 */
	public static final int ResourceLowerA7 = 2131429209;
	public static final int ResourceLowerB7 = 2131429231;
	public static final int ResourceLowerC7 = 2131429232;
	public static final int ResourceLowerD7 = 2131429233;
	public static final int ResourceLowerE7 = 2131429235;
	public static final int ResourceLowerF7 = 2131429236;
	public static final int ResourceLowerG7 = 2131429237;
	public static final int ResourceLowerH7 = 2131429238;
	public static final int ResourceLowerI7 = 2131429239;
	public static final int ResourceLowerJ7 = 2131429240;
	public static final int ResourceLowerK7 = 2131429241;
	public static final int ResourceLowerL7 = 2131429242;
	public static final int ResourceLowerM7 = 2131429244;
	public static final int ResourceLowerN7 = 2131429255;
	public static final int ResourceLowerO7 = 2131429256;
	
	/**
	 * This private, empty constructor is the only constructor, and the class is final. Code
	 * outside the class can neither subclass it nor create an instance, so the class is used only
	 * through its static constants.
	 */
	private ResourceIdsB(){
		
	}
}
