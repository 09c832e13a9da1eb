package mu.note.model.login;

import java.io.Serializable;

/** Where a guest was asked to sign up or log in, and the key of the content there (a note, magazine, creator...). */
public class RegisterFrom implements Serializable {

    /**
     * Both fields start null and are set separately. Nothing here requires type and key to be set
     * together.
     */
    private RegisterFromType type;
    private String key;

    public RegisterFromType getType() {
        return type;
    }

    public void setType(RegisterFromType type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
