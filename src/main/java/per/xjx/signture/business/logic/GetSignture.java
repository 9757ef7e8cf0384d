/*
 * Subclass of BaseLogic with no members of its own.
 */
package per.xjx.signture.business.logic;

public class GetSignture extends BaseLogic {

}
