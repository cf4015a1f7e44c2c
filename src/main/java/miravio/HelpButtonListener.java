/*
 * One action listener class shared by seven dialog types. Each constructor stores a single target
 * and leaves every other reference null. When an action fires, actionPerformed checks the
 * references in turn and calls the handler on whichever one is set, so an instance reaches at most
 * one dialog.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener {
	/**
	 * This field is final, so every constructor that does not take a TicketSaveDialog must assign
	 * it null explicitly or the class will not compile.
	 */
	private final TicketSaveDialog adaptee;
	private LotoPlayDialog lotoPlayDialog;
	private LottoTicketDialog2 lottoTicketDialog2;
	private NumberEntryDialog numberEntryDialog;
	private NumberPickDialog numberPickDialog;
	private NumberPickDialog2 numberPickDialog2;
	private NumberPickDialog3 numberPickDialog3;

	HelpButtonListener(TicketSaveDialog adaptee) {
		this.adaptee = adaptee;
	}

	HelpButtonListener(LotoPlayDialog lotoPlayDialog) {
		this.adaptee = null;
		this.lotoPlayDialog = lotoPlayDialog;
	}

	HelpButtonListener(LottoTicketDialog2 lottoTicketDialog2) {
		this.adaptee = null;
		this.lottoTicketDialog2 = lottoTicketDialog2;
	}

	HelpButtonListener(NumberEntryDialog numberEntryDialog) {
		this.adaptee = null;
		this.numberEntryDialog = numberEntryDialog;
	}

	HelpButtonListener(NumberPickDialog numberPickDialog) {
		this.adaptee = null;
		this.numberPickDialog = numberPickDialog;
	}

	HelpButtonListener(NumberPickDialog2 numberPickDialog2) {
		this.adaptee = null;
		this.numberPickDialog2 = numberPickDialog2;
	}

	HelpButtonListener(NumberPickDialog3 numberPickDialog3) {
		this.adaptee = null;
		this.numberPickDialog3 = numberPickDialog3;
	}

	/**
	 * The checks are separate ifs rather than else-ifs, but only one reference is ever set, so
	 * only one handler runs. Some targets get onReload, onClearAction or onClear instead of
	 * onHelp.
	 */
	public void actionPerformed(ActionEvent e) {
		if (adaptee != null) {
			adaptee.onHelp(e);
		}
		if (lotoPlayDialog != null) {
			lotoPlayDialog.onReload(e);
		}
		if (lottoTicketDialog2 != null) {
			lottoTicketDialog2.onHelp(e);
		}
		if (numberEntryDialog != null) {
			numberEntryDialog.onHelp(e);
		}
		if (numberPickDialog != null) {
			numberPickDialog.onHelp(e);
		}
		if (numberPickDialog2 != null) {
			numberPickDialog2.onClearAction(e);
		}
		if (numberPickDialog3 != null) {
			numberPickDialog3.onClear(e);
		}
	}
}
