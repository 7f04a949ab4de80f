/*
 * Builds a request object for a user-account change whose four fields are fixed when it is
 * constructed, with no getters or setters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class ChangePwd {

        // {"nickName": "学生1", "userId": 1, "type": 1}

    private Long userId;
    private String nickName;
    private Integer type;
    private String password;


    /**
     * Leaves password null, while the four-argument overload sets it as well.
     */
    public ChangePwd(Long userId, String nickName,Integer type){
        this.userId = userId;
        this.nickName = nickName;
        this.type = type;
    }

    public ChangePwd(Long userId, String nickName,String password,Integer type){
        this.userId = userId;
        this.nickName = nickName;
        this.password = password;
        this.type = type;
    }
}
