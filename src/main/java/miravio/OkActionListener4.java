package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener4 implements ActionListener {

    private final ResultDialog4 target;

    OkActionListener4(ResultDialog4 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOk(e);
    }
}
