/*
 * Receives each action event from the component it is registered on and passes it unchanged to the
 * GameDialog's onButtonFiveClick handler.
 */
package miravio;

class GameDialog_buttonFive_actionAdapter implements java.awt.event.ActionListener {
    private final GameDialog target;

    GameDialog_buttonFive_actionAdapter(GameDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onButtonFiveClick(e);
    }
}
