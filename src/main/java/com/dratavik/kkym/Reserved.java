package com.dratavik.kkym;

/**
 * <table cellpadding="3" cellspacing="0" border="1" bgcolor="#FFFFFF" width="100%">
 * <tr bgcolor="#CCCCFF" class="TableHeadingColor">
 * <td colspan=2><font size="+2">预留DTO(保留)</font></td>
 * </tr>
 * <tr>
 * <td valign="top">预留DTO(保留)</td>
 * </tr>
 * </table>
 * 
 */
public final class Reserved {

}
