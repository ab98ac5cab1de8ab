/*
 * Gives each named input button a fixed integer code, stored in the public code field by the
 * constructor. The codes rise from 0x01 to 0xFE in runs with gaps, for example no entry for 0x2A.
 * Two entries go beyond one byte: VB_KEYLOCK at 0xF22 and VB_JOY0 at 0x10000. Any place that
 * stores these codes needs more than 8 bits.
 */
package org.dalvono.gauntlet2;

public enum SlashAndroidVb 
{
    VB_LBUTTON(0x01),
    VB_RBUTTON(0x02),
    VB_CANCEL(0x03),
    VB_MBUTTON(0x04),
    VB_BACK(0x08),
    VB_TAB(0x09),
    VB_CLEAR(0x0C),
    VB_RETURN(0x0D),
    VB_SHIFT(0x10),
    VB_CONTROL(0x11),
    VB_MENU(0x12),
    VB_PAUSE(0x13),
    VB_CAPITAL(0x14),
    VB_ESCAPE(0x1B),

    VB_SPACE(0x20),
    VB_PRIOR(0x21),
    VB_NEXT(0x22),
    VB_END(0x23),
    VB_HOME(0x24),
    VB_LEFT(0x25),
    VB_UP(0x26), 
    VB_RIGHT(0x27),
    VB_DOWN(0x28),
    VB_SELECT(0x29),

    VB_EXECUTE(0x2B),
    VB_SNAPSHOT(0x2C),
    VB_INSERT(0x2D),
    VB_DELETE(0x2E),
    VB_HELP(0x2F),
    VB_LWIN(0x5B),
    VB_RWIN(0x5C),
    VB_APPS(0x5D),

    VB_NUMPAD0(0x60),
    VB_NUMPAD1(0x61),
    VB_NUMPAD2(0x62),
    VB_NUMPAD3(0x63),
    VB_NUMPAD4(0x64),
    VB_NUMPAD5(0x65),
    VB_NUMPAD6(0x66),
    VB_NUMPAD7(0x67),
    VB_NUMPAD8(0x68),
    VB_NUMPAD9(0x69),
    VB_MULTIPLY(0x6A),
    VB_ADD(0x6B),
    VB_SEPARATOR(0x6C),
    VB_SUBTRACT(0x6D),
    VB_DECIMAL(0x6E),
    VB_DIVIDE(0x6F),
    
    VB_F1(0x70),
    VB_F2(0x71),
    VB_F3(0x72),
    VB_F4(0x73),
    VB_F5(0x74),
    VB_F6(0x75),
    VB_F7(0x76),
    VB_F8(0x77),
    VB_F9(0x78),
    VB_F10(0x79),
    VB_F11(0x7A),
    VB_F12(0x7B),
    VB_F13(0x7C),
    VB_F14(0x7D),
    VB_F15(0x7E),
    VB_F16(0x7F),
    VB_F17(0x80),
    VB_F18(0x81),
    VB_F19(0x82),
    VB_F20(0x83),
    VB_F21(0x84),
    VB_F22(0x85),
    VB_F23(0x86),
    VB_F24(0x87),       
    
    VB_NUMLOCK(0x90),
    VB_SCROLL(0x91),
    
    VB_LSHIFT(0xA0),
    VB_RSHIFT(0xA1),
    VB_LCONTROL(0xA2),
    VB_RCONTROL(0xA3),
    VB_LMENU(0xA4),
    VB_RMENU(0xA5),

    VB_PACKET(0xE7),    
    VB_ATTN(0xF6),
    VB_CRSEL(0xF7),
     
    VB_EXSEL(0xF8),
    VB_EREOF(0xF9),
    VB_PLAY(0xFA),
    VB_ZOOM(0xFB),
    VB_NONAME(0xFC),
    VB_PA1(0xFD),
    VB_OEM_CLEAR(0xFE),
    
    /**
     * This code lies outside 0x00–0xFF, unlike every entry before it.
     */
    VB_KEYLOCK(0xF22),
    
    // extras above 0xFF
    VB_JOY0(0x10000)
;

    /**
     * Ordinal and code differ (VB_LBUTTON has ordinal 0 and code 1), so finding a constant from a
     * code means searching values().
     */
    public int code;
    SlashAndroidVb(int iCode) {
    	code = iCode;
    }
}
