/*
 * Sets TermsCondition's keys to "help" and "help_text" before onCreate reads them; everything else
 * is inherited.
 */
package braralor.member39514.all_data.help;

import braralor.member39514.all_data.activation.TermsCondition;

/**
 * Shows the help text in the selected language.
 */
public class VoterHelpActivity extends TermsCondition {
	public VoterHelpActivity() {
		titleKey = "help";
		textKey = "help_text";
	}
}
