ui_choose_text2
- Delay -
active: false
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Path -
ui_choose_text2.png
